package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.business.Promotion

internal class LogShoppingListShoppingItemScanned(
    private val ean: String,
    private val promotion: Promotion? = null,
) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // A plain scan records only the EAN, with no names.
        builder.putString("ean", ean)
        // A scan of a promoted product adds the promotion's name and brand.
        builder.putString("product_name", promotion?.name)
        builder.putString("brand_name", promotion?.brand)
    }
}
