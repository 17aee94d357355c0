/*
 * Display model for a shopping list position with view type 1. It adds a quantity and highlighted
 * and pinned flags to the base position data. Equality requires the same concrete class,
 * base-class equality, and matching flags and quantity. clone builds a new instance with the same
 * field values.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShoppingPositionItemDisplay extends BasicPositionItemDisplay {

	private int quantity;
	private final boolean highlighted;
	private final boolean pinned;

	ShoppingPositionItemDisplay(long id, @NonNull String title, HasProductInfos productInfos, int quantity, boolean highlighted, boolean pinned, List<Coupon> coupons) {
		super(id, title, productInfos, coupons);
		this.quantity = quantity;
		this.highlighted = highlighted;
		this.pinned = pinned;
	}

	@Override
	public int getQuantity() {
		return quantity;
	}

	@SuppressWarnings("SimplifiableIfStatement")
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Base-class equality must hold before the flags and quantity are compared.
		if (!super.equals(o)) {
			return false;
		}
		ShoppingPositionItemDisplay that = (ShoppingPositionItemDisplay) o;
		if (highlighted != that.highlighted) {
			return false;
		}
		if (pinned != that.pinned) {
			return false;
		}
		return quantity == that.quantity;
	}

	@Override
	public ShoppingPositionItemDisplay clone() {
		return new ShoppingPositionItemDisplay(super.getId(), super.getTitle(), super.getProductInfos(), quantity, highlighted, pinned, super.getCoupons());
	}

	@Override
	public int getViewType() {
		return 1;
	}

	public boolean isPinned() {
		return pinned;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	@Override
	public int hashCode() {
		// Mixes in highlighted and quantity but not pinned. Items that are equal still hash alike,
		// because equals checks all of these fields and more.
		int result = super.hashCode();
		result = 31 * result + (highlighted ? 1 : 0);
		result = 31 * result + quantity;
		return result;
	}

	/**
	 * Quantity is the only mutable field, and changing it alters equals and hashCode. An instance
	 * already stored in a hash-based collection may then no longer be found.
	 */
	void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	@NotNull
	@Override
	public String toString() {
		return "ShoppingPositionItemDisplay{" +
				", title='" + super.getTitle() + '\'' +
				", quantity=" + quantity +
				'}';
	}

}
