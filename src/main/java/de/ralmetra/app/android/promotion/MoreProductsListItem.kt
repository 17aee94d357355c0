/*
 * Placeholder list entry for a "more products" slot at a given position. It implements
 * ProductListItem, but apart from the two EEG URL getters, withShoppingListState and getViewType,
 * every member throws UnsupportedOperationException. Adapters must tell it apart by getViewType
 * before reading any product data.
 */
package de.ralmetra.app.android.promotion

import de.ralmetra.app.android.shopping.EegImageUrlProvider
import de.ralmetra.app.android.shopping.EegUrlResolver

class MoreProductsListItem(val position: Int) : ProductListItem {

    /**
     * Both EEG getters hand this item to EegUrlResolver instead of throwing, so they are the only
     * product-style getters that can be called on the placeholder.
     */
    override fun getEegImageUrl(): String? = EegUrlResolver.getEegImageUrl(this)

    override fun getVariantEegImageUrl(): String? = EegUrlResolver.getVariantEegImageUrl(this)

    override fun getEegImageUrlProvider(): EegImageUrlProvider = throw UnsupportedOperationException("Not a product")

    override fun getBrand(): String = throw UnsupportedOperationException("Not a product")

    override fun getEan(): String = throw UnsupportedOperationException("Not a product")

    override fun getImageUrl(): String = throw UnsupportedOperationException("Not a product")

    override fun getOriginalPrice(): String = throw UnsupportedOperationException("Not a product")

    override fun getPrice(): String = throw UnsupportedOperationException("Not a product")

    override fun getSize(): String = throw UnsupportedOperationException("Not a product")

    override fun getTitle(): String = throw UnsupportedOperationException("Not a product")

    override fun isFavorite(): Boolean = throw UnsupportedOperationException("Not a product")

    override fun isOnShoppingList(): Boolean = throw UnsupportedOperationException("Not a product")

    override fun isAvailable(): Boolean = throw UnsupportedOperationException("Not a product")

    override fun isPromotionActive(): Boolean = throw UnsupportedOperationException("Not a product")

    /**
     * Shopping-list state means nothing for a placeholder, so the flag is ignored and a new item
     * with the same position is returned.
     */
    override fun withShoppingListState(onShoppingList: Boolean): ProductListItem {
        return MoreProductsListItem(position)
    }

    /**
     * This fixed view type is what lets an adapter route the placeholder to its own layout and
     * avoid the throwing getters.
     */
    override fun getViewType(): Int = 42749

    override fun getRating(): ProductListItem.Rating? = throw UnsupportedOperationException("Not a product")

    companion object
}
