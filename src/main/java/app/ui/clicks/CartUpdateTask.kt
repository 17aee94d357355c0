package app.ui.clicks

import android.view.View
import android.widget.Toast
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.storylypresenter.cart.sheet.CartBottomSheet

/**
 * Work posted to a view's UI thread, selected by [kind]: the stories cart sheet taking a cart
 * update or a cart event result from the host app, and the login form scrolling to its error.
 */
class CartUpdateTask private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
) : Runnable {

    /** Kind 0: ([CartBottomSheet], onComplete, [STRCartEventResult]). */
    constructor(sheet: Any?, onComplete: Any?, result: Any?, kind: Int) : this(kind, sheet, onComplete, result)

    /** (LoginInputView, getScrollX, scrollTo) or (STRCart, CartBottomSheet, onComplete). */
    constructor(a: Any?, b: Any?, c: Any?) : this(if (a is STRCart) 2 else 1, a, b, c)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // The host answered a cart event: the sheet stops loading and shows the host's message.
            0 -> {
                val sheet = a as CartBottomSheet
                sheet.progressView.visibility = View.GONE
                Toast.makeText(sheet.cartListView.context, (c as STRCartEventResult).message, Toast.LENGTH_SHORT).show()
                (b as () -> Unit).invoke()
            }
            // Login error shown: scroll vertically to the login form, keeping the horizontal offset.
            1 -> (c as (Int, Int) -> Unit).invoke((b as () -> Int).invoke(), (a as View).y.toInt())
            // The host updated the cart: the sheet stops loading and lists the new items.
            else -> {
                val sheet = b as CartBottomSheet
                sheet.progressView.visibility = View.GONE
                sheet.cartListView.setup((a as STRCart).items)
                (c as () -> Unit).invoke()
            }
        }
    }
}
