/*
 * Shows a CartBottomSheet inside a real activity, plays the host with an onUpdateCart lambda that
 * answers at once with a new cart, and checks the rows, the progress view and the close callback.
 * The main looper is idled after each UI step so posted work runs before the asserts. The last
 * part feeds a host event result through CartEventResultHandler and then closes the sheet.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.storylypresenter.cart.list.CartListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The cart sheet lists the cart, asks the host for quantity changes and shows its answer. */
@RunWith(RobolectricTestRunner::class)
class CartBottomSheetTest {

    /**
     * Each item costs 2 in EUR, so the host's answer of p1 ×2 plus p2 ×1 totals 6.
     */
    private fun item(id: String, quantity: Int) = STRCartItem(STRProductItem(productId = id, title = "Artikel $id", price = 2f, currency = "EUR"), quantity)

    @Test
    fun updatesAnItemsQuantityThroughTheHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = activity
        var closed = 0
        val sheet = CartBottomSheet(context, PeltedorConfig.Builder().build(), STRCart(listOf(item("p1", 1)), 2f, currency = "EUR"), null) { closed++ }
        val asked = mutableListOf<String>()
        // The lambda records what was asked, checks that progress is visible while the host is
        // asked, then answers synchronously through onCart; its fourth argument is not used.
        sheet.onUpdateCart = { cartItem, quantity, onCart, _ ->
            asked.add("${cartItem.item.productId} $quantity")
            assertEquals(View.VISIBLE, sheet.progressView.visibility)
            onCart(STRCart(listOf(item("p1", quantity), item("p2", 1)), 6f, currency = "EUR"))
        }
        // Attached to a window, as in a story, so the host's answer posted to the list runs.
        activity.setContentView(FrameLayout(context).apply { addView(sheet) })
        sheet.show()
        shadowOf(Looper.getMainLooper()).idle()

        // The holder at position 0 exists only after the looper idle has laid out the list.
        val row = sheet.cartListView.findViewHolderForAdapterPosition(0) as CartListView.CartItemHolder
        assertEquals("Artikel p1", row.title.text.toString())
        // Plus on an item with quantity 1 asks the host for quantity 2.
        row.plus.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("p1 2"), asked)
        assertEquals(View.GONE, sheet.progressView.visibility)
        // Two rows, because the host's answer adds p2.
        assertEquals(2, sheet.cartListView.adapter?.itemCount)
        // An event result from the host is shown as a message, and the sheet stops loading.
        sheet.sheetState.setState(CartSheetState.Loading)
        CartEventResultHandler(sheet.cartListView, sheet) {}.invoke(STRCartEventResult("Nicht vorrätig"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, sheet.progressView.visibility)

        // WithClose calls the close lambda exactly once and removes the sheet from its parent.
        sheet.performAction(CartSheetAction.WithClose)
        assertEquals(1, closed)
        assertEquals(null, sheet.parent)
    }
}
