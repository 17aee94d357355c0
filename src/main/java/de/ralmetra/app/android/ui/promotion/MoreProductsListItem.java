/*
 * Non-product entry in a product list. Only its index, view type, promotion type and highlight
 * state can be read; every product getter, and isInShoppingList and isAvailable, throws
 * UnsupportedOperationException, so callers must check isProduct first.
 */
package de.ralmetra.app.android.ui.promotion;

import de.ralmetra.app.android.models.shopping.ShoppingListPosition;
import de.ralmetra.app.android.ui.shared.RatingModel;

import org.jetbrains.annotations.NotNull;

public final class MoreProductsListItem implements ProductListItem {
	public MoreProductsListItem(int index) {
		this.index = index;
	}

	@Override
	@NotNull
	public String getProductId() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	@NotNull
	public ShoppingListPosition getShoppingListPosition() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	@NotNull
	public RatingModel getRatingModel() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	public boolean isProduct() {
		return false;
	}

	@Override
	@NotNull
	public String getTitle() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	public int getViewType() {
		// Every instance returns the same view type, whatever its index.
		return 42749;
	}

	@Override
	@NotNull
	public PromotionType getPromotionType() {
		return PromotionType.DEFAULT;
	}

	@Override
	public boolean isInShoppingList() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	public boolean isAvailable() {
		throw new UnsupportedOperationException("Not a product");
	}

	@Override
	public boolean isHighlighted() {
		return false;
	}

	public final int getIndex() {
		return index;
	}

	/**
	 * The flag is ignored; the copy keeps only the index, because this entry has no shopping-list
	 * state.
	 */
	@Override
	@NotNull
	public ProductListItem withInShoppingList(boolean isInShoppingList) {
		return new MoreProductsListItem(index);
	}

	@NotNull
	@Override
	public String getPrice() {
		throw new UnsupportedOperationException("Not a product");
	}

	private final int index;

	public static final class Companion {
		private Companion() {}
	}

}
