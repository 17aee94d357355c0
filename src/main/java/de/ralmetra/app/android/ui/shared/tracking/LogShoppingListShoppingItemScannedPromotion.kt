/*
 * Logs a scanned shopping list item that matched a promotion, recording the scanned EAN together
 * with the promotion's name and brand.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.business.Promotion

internal class LogShoppingListShoppingItemScannedPromotion(
    private val ean: String,
    private val promotion: Promotion
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("ean", ean)
        builder.putString("product_name", promotion.name)
        builder.putString("brand_name", promotion.brand)
    }
}
