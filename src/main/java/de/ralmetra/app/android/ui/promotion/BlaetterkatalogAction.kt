/*
 * Closed set of actions for the catalog screen: open coupon details by EAN or report that this
 * failed, show products from an EAN list or fail with a code, or show one product.
 */
package de.ralmetra.app.android.ui.promotion

sealed interface BlaetterkatalogAction {

    class OpenCouponDetails(
        val ean: String,
    ) : BlaetterkatalogAction

    object OpenCouponDetailsFailed : BlaetterkatalogAction

    class ShowProducts(
        val eanList: List<String>,
    ) : BlaetterkatalogAction

    class ShowProductsFailure(
        val errorCode: Int,
    ) : BlaetterkatalogAction

    class ShowSingleProduct(
        val ean: String,
    ) : BlaetterkatalogAction
}
