/*
 * Wraps an Android support-library Pool so that an empty pool falls back to a Factory instead of
 * returning nothing. On acquire, a Poolable object's StateVerifier is marked live. On release it
 * is marked recycled and handed to a Resetter before going back into the wrapped pool. simple
 * wraps an unsynchronized SimplePool, while threadSafe and threadSafeList wrap a SynchronizedPool.
 * Only the list pool's resetter does work, by clearing the list.
 */
package com.bumptech.glide.util.pool;

import android.util.Log;

import android.support.v4.util.Pools.Pool;
import android.support.v4.util.Pools.SimplePool;
import android.support.v4.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

	public interface Poolable {
		
		StateVerifier getVerifier();
	}

	public interface Resetter<T> {
		
		void reset(T instance);
	}

	public interface Factory<T> {
		T create();
	}

	/**
	 * Uses the shared no-op resetter, so release only flips the verifier flag.
	 */
	private static <T extends Poolable> Pool<T> build(Pool<T> pool, Factory<T> factory) {
		return build(pool, factory, emptyResetter());
	}

	private static <T> Pool<T> build(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
		return new FactoryPool(pool, factory, resetter);
	}

	/**
	 * One instance serves every T because its reset ignores the argument.
	 */
	private static <T> Resetter<T> emptyResetter() {
		return (Resetter)EMPTY_RESETTER;
	}

	public static <T extends Poolable> Pool<T> simple(int size, Factory<T> factory) {
		return build(new SimplePool(size), factory);
	}

	public static <T extends Poolable> Pool<T> threadSafe(int size, Factory<T> factory) {
		return build(new SynchronizedPool(size), factory);
	}

	public static <T> Pool<List<T>> threadSafeList() {
		return threadSafeList(20);
	}

	public static <T> Pool<List<T>> threadSafeList(int size) {
		return build(new SynchronizedPool(size),
				new Factory<List<T>>() {
					public List<T> create() {
						return new ArrayList();
					}
				},
				new Resetter<List<T>>() {
					public void reset(List<T> instance) {
						instance.clear();
					}
				});
	}

	private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
		@Override public void reset(Object instance) {
		}
	};

	private static final class FactoryPool<T> implements Pool<T> {
		private final Factory<T> factory;
		private final Resetter<T> resetter;
		private final Pool<T> pool;

		FactoryPool(Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
			this.pool = pool;
			this.factory = factory;
			this.resetter = resetter;
		}

		public T acquire() {
			// The wrapped pool returns null when it holds no idle instance, which sends control to
			// the factory.
			T result = this.pool.acquire();
			if (result == null) {
				result = this.factory.create();
				if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
					Log.v("FactoryPools", "Created new " + result.getClass());
				}
			}
			// Clears the flag left by a previous release, so throwIfRecycled passes while the
			// caller uses the object.
			if (result instanceof Poolable) {
				((Poolable) result).getVerifier().setRecycled(false);
			}
			return result;
		}

		public boolean release(T instance) {
			if (instance instanceof Poolable) {
				((Poolable) instance).getVerifier().setRecycled(true);
			}
			// The flag is set and the reset runs even when the wrapped pool is full and its
			// release returns false, dropping the instance.
			this.resetter.reset(instance);
			return this.pool.release(instance);
		}
	}
}
