/*
 * An immutable pair of int icon values, one for the plain wishlist state and one for the filled
 * state, with value-based equality and text form.
 */
package com.fentavio.peltedor.data;

public final class WishlistIconResource {
	public final int wishlistIcon;
	public final int wishlistFilledIcon;

	public WishlistIconResource(int wishlistIcon, int wishlistFilledIcon) {
		this.wishlistIcon = wishlistIcon;
		this.wishlistFilledIcon = wishlistFilledIcon;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (other instanceof WishlistIconResource) {
			WishlistIconResource wishlistIconResource = (WishlistIconResource) other;
			return wishlistIcon == wishlistIconResource.wishlistIcon && wishlistFilledIcon == wishlistIconResource.wishlistFilledIcon;
		}

		return false;
	}

	@Override
	public final int hashCode() {
		// Uses the usual 31-based combination, which is consistent with equals. For example, icons
		// 1 and 2 give 2 + 1 * 31 = 33.
		return Integer.hashCode(wishlistFilledIcon) + (Integer.hashCode(wishlistIcon) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("WishlistIconResource(wishlistIcon=");
		sb.append(wishlistIcon);
		sb.append(", wishlistFilledIcon=");
		return  sb.append(wishlistFilledIcon).append(')').toString();
	}
}
