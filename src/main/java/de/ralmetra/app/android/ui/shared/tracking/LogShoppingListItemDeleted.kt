/*
 * Logs a deleted shopping list item with its EAN, product name and brand name; each of the three
 * may be null and is passed on unchanged.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogShoppingListItemDeleted(
    private val ean: String?,
    private val productName: String?,
    private val brandName: String?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("ean", ean)
        builder.putString("product_name", productName)
        builder.putString("brand_name", brandName)
    }
}
