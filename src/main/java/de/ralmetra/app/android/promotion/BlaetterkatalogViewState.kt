/*
 * Defines every state and one-shot outcome a Blaetterkatalog screen can show. These cover loading
 * the catalog, showing one product or a product slider, refreshing or opening a promotion group,
 * and the success or failure of shopping-list adds, undos and coupon openings.
 */
package de.ralmetra.app.android.promotion

import de.ralmetra.app.android.dao.model.PromotionV2

sealed class BlaetterkatalogViewState {

    object Loading : BlaetterkatalogViewState()

    class Loaded(
        val id: String,
        val name: String,
        val url: String,
        val subtitle: String?
    ) : BlaetterkatalogViewState()

    object LoadingFailure : BlaetterkatalogViewState()

    class ShowSingleProduct(val product: PromotionV2) : BlaetterkatalogViewState()

    class ShowProducts(val displayModel: ProductSliderDisplayModel) : BlaetterkatalogViewState()

    class RefreshPromotionGroup(val displayModel: ProductSliderDisplayModel) : BlaetterkatalogViewState()

    object ShowProductsFailure : BlaetterkatalogViewState()

    object ProductNotFound : BlaetterkatalogViewState()

    class OpenPromotionGroup(val products: List<PromotionDisplayModel>) : BlaetterkatalogViewState()

    /**
     * The undo callback travels with the state, so whatever renders it can reverse the add without
     * knowing how the add was made.
     */
    class ProductAddedToShoppingList(
        val name: String,
        val ean: String,
        val undo: () -> Unit
    ) : BlaetterkatalogViewState()

    object AddToShoppingListFailure : BlaetterkatalogViewState()

    object UndoneAddToShoppingList : BlaetterkatalogViewState()

    object UndoneAddToShoppingListFailure : BlaetterkatalogViewState()

    class OpenCouponDetails(val ean: String) : BlaetterkatalogViewState()

    object OpenCouponDetailsFailed : BlaetterkatalogViewState()
}
