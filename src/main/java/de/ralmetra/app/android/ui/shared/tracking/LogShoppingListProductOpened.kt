/*
 * Logs a shopping list product being opened: impl builds a product trackable from the position
 * info, and the builder logs that trackable.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.shopping.ShoppingList.ProductPositionInfo

internal class LogShoppingListProductOpened(
    private val impl: FirebaseTrackingImpl,
    private val info: ProductPositionInfo?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        val trackable = impl.createProductTrackable(info)
        // When impl returns no trackable, no parameters are added to the builder.
        if (trackable != null) {
            builder.logProduct(trackable)
        }
    }
}
