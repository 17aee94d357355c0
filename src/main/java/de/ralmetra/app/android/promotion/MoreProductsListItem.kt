package de.ralmetra.app.android.promotion

import de.ralmetra.app.android.shopping.EegImageUrlProvider
import de.ralmetra.app.android.shopping.EegUrlResolver

/**
 * Placeholder row for the "more products" entry at position. It is not a product, so every product
 * property throws UnsupportedOperationException. Callers must check viewType before reading those
 * properties.
 */
class MoreProductsListItem(val position: Int) : ProductListItem {

    /**
     * Unlike the other product fields, the two EEG URLs do not throw here; they defer to
     * EegUrlResolver with this item.
     */
    override val eegImageUrl: String
        get() = EegUrlResolver.getEegImageUrl(this)

    override val variantEegImageUrl: String
        get() = EegUrlResolver.getVariantEegImageUrl(this)

    override val eegImageUrlProvider: EegImageUrlProvider
        get() = throw UnsupportedOperationException("Not a product")

    override val brand: String
        get() = throw UnsupportedOperationException("Not a product")

    override val ean: String
        get() = throw UnsupportedOperationException("Not a product")

    override val imageUrl: String
        get() = throw UnsupportedOperationException("Not a product")

    override val originalPrice: String
        get() = throw UnsupportedOperationException("Not a product")

    override val price: String
        get() = throw UnsupportedOperationException("Not a product")

    override val size: String
        get() = throw UnsupportedOperationException("Not a product")

    override val title: String
        get() = throw UnsupportedOperationException("Not a product")

    override val isFavorite: Boolean
        get() = throw UnsupportedOperationException("Not a product")

    override val isOnShoppingList: Boolean
        get() = throw UnsupportedOperationException("Not a product")

    override val isAvailable: Boolean
        get() = throw UnsupportedOperationException("Not a product")

    override val isPromotionActive: Boolean
        get() = throw UnsupportedOperationException("Not a product")

    /**
     * Shopping-list state does not apply to this row. The flag is ignored and a new item with the
     * same position is returned.
     */
    override fun withShoppingListState(onShoppingList: Boolean): ProductListItem {
        return MoreProductsListItem(position)
    }

    /**
     * Fixed view type that sets this row apart from product rows.
     */
    override val viewType: Int
        get() = 42749

    override val rating: ProductListItem.Rating?
        get() = throw UnsupportedOperationException("Not a product")

    companion object
}
