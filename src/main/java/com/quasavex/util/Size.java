/*
 * Immutable width and height pair compared by value and printed as, for example, 640x480.
 */
package com.quasavex.util;

public class Size {

	public final int width;
	public final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == null || !(o instanceof Size)) {
			return false;
		}

		Size s = (Size) o;

		return this.width == s.width && this.height == s.height;
	}

	@Override
	public final int hashCode() {
		// For example, 2x3 hashes to 31*2+3 = 65.
		return 31 * width + height;
	}

	@Override
	public final String toString() {
		return width + "x" + height; //$NON-NLS-1$
	}

}
