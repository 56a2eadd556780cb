package com.bumptech.glide.s.k;

public abstract class c_2 {
	public static c_2 a() {
		return new b();
	}

	private c_2() { }

	public abstract void c();

	abstract void b(boolean release);

	private static class b extends c_2 {
		private volatile boolean a;

		b() { }

		@Override
		public void b(boolean isReleased) {
			this.a = isReleased;
		}

		public void c() {
			if (this.a) {
				throw new IllegalStateException("Already released");
			}
		}
	}
}
