/*
 * Tracks whether a pooled object has been released: FactoryPools sets the flag on release and
 * clears it on acquire, and throwIfRecycled throws IllegalStateException while it is set.
 */
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {
	public static StateVerifier newInstance() {
		return new DefaultStateVerifier();
	}

	private StateVerifier() { }

	public abstract void throwIfRecycled();

	abstract void setRecycled(boolean release);

	private static class DefaultStateVerifier extends StateVerifier {
		private volatile boolean isReleased;

		DefaultStateVerifier() { }

		@Override
		public void setRecycled(boolean isReleased) {
			this.isReleased = isReleased;
		}

		public void throwIfRecycled() {
			if (this.isReleased) {
				throw new IllegalStateException("Already released");
			}
		}
	}
}
