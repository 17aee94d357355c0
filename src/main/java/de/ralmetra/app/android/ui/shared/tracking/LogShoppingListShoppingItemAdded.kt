/*
 * Logs an item added to the shopping list: the name is always recorded, and product parameters are
 * added when impl can build a trackable from the position info.
 */
package de.ralmetra.app.android.ui.shared.tracking

import de.ralmetra.app.android.models.shopping.ShoppingList.ProductPositionInfo

internal class LogShoppingListShoppingItemAdded(
    private val name: String,
    private val impl: FirebaseTrackingImpl,
    private val info: ProductPositionInfo?
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        builder.putString("name", name)

        // The name has already been written, so it is recorded even when no trackable results.
        val trackable = impl.createProductTrackable(info)
        if (trackable != null) {
            builder.logProduct(trackable)
        }
    }
}
