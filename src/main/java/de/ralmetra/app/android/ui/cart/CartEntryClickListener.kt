/*
 * Reacts to taps on one cart entry using only state held by the adapter. Removal uses its tracking
 * and delete callback. Opening details uses its navigation controller, with a route carrying the
 * entry's EAN and a product URL derived from that EAN.
 */
package de.ralmetra.app.android.ui.cart

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.tracking.bloomreach.BloomreachRef
import de.ralmetra.tracking.event.buildProductEvent

// type 0 deletes the entry, any other type opens its product details
class CartEntryClickListener(
    val adapter: CartAdapter,
    val model: CartUiModel.CartListItem.CartEntryModel,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view:View?) {
        when(type) {
            0 -> {
                // Tracking happens before the delete callback, so the event is already sent if
                // that callback throws.
                adapter.tracking.track(buildProductEvent("cart_itemDeleted", model))
                adapter.onDeleteEntry(model)
            }
            else -> {
                val navigationController = adapter.mainNavigationController.navController
                val ean = model.ean
                val productUrl = BloomreachRef.productUrl(ean)
                navigationController.navigate(MainNavDirections.ToProductDetails(ean, productUrl, null, false))
            }
        }
    }
}
