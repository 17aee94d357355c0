package de.ralmetra.app.android.ui.shared.tracking

internal class LogShoppingListShoppingItemScanned(private val ean: String) :
    (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // A plain scan records only the EAN, with no names.
        builder.putString("ean", ean)
    }
}
