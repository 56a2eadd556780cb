package com.bumptech.glide.s.k;

import android.util.Log;

import c.b.f.h.j_2;
import c.b.f.h.k_2;
import c.b.f.h.l;

import java.util.ArrayList;
import java.util.List;

public final class a {

	public interface f_2 {
		
		c_2 g();
	}

	public interface g_2<T> {
		
		void a(T instance);
	}

	public interface d_2<T> {
		T a();
	}

	private static <T extends f_2> j_2<T> a(j_2<T> pool, d_2<T> factory) {
		return b(pool, factory, c());
	}

	private static <T> j_2<T> b(j_2<T> pool, d_2<T> factory, g_2<T> resetter) {
		return new e_2(pool, factory, resetter);
	}

	private static <T> g_2<T> c() {
		return (g_2)a;
	}

	public static <T extends f_2> j_2<T> d(int size, d_2<T> factory) {
		return a(new k_2(size), factory);
	}

	public static <T extends f_2> j_2<T> e(int size, d_2<T> factory) {
		return a(new l(size), factory);
	}

	public static <T> j_2<List<T>> f() {
		return g(20);
	}

	public static <T> j_2<List<T>> g(int size) {
		return b(new l(size),
				new d_2<List<T>>() {
					public List<T> a() {
						return new ArrayList();
					}
				},
				new g_2<List<T>>() {
					public void a(List<T> instance) {
						instance.clear();
					}
				});
	}

	private static final g_2<Object> a = new g_2<Object>() {
		@Override public void a(Object instance) {
		}
	};

	private static final class e_2<T> implements j_2<T> {
		private final d_2<T> a;
		private final g_2<T> b;
		private final j_2<T> c;

		e_2(j_2<T> pool, d_2<T> factory, g_2<T> resetter) {
			this.c = pool;
			this.a = factory;
			this.b = resetter;
		}

		public T b() {
			T result = this.c.b();
			if (result == null) {
				result = this.a.a();
				if (Log.isLoggable("FactoryPools", 2)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			if (result instanceof f_2) {
				((f_2) result).g().b(false);
			}
			return (T) result;
		}

		public boolean a(T instance) {
			if (instance instanceof f_2) {
				((f_2) instance).g().b(true);
			}
			this.b.a(instance);
			return this.c.a(instance);
		}
	}
}
