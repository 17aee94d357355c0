/*
 * Builds the cart as a half-screen white panel over a dimmed full-screen backdrop, holding the
 * item list, the total and a checkout button. The constructor lays everything out, wires the
 * list's quantity requests and the checkout click to handler classes, and fills the list; the
 * sheet stays hidden until show is called. performAction hides the sheet, detaches it and calls
 * onClose, calling onGoToCheckout first only for the checkout route. sheetState switches the
 * progress spinner on and off.
 */
package com.fentavio.peltedor.storylypresenter.cart.sheet

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.PeltedorProductLayerItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import com.fentavio.peltedor.storylypresenter.cart.list.CartListView
import com.fentavio.peltedor.util.ScreenUtils

/**
 * The cart of a shoppable story as a sheet over the story: the cart's items ([cartListView]), its
 * total and a checkout button. A quantity change goes to the host through [onUpdateCart]; the
 * sheet shows [progressView] until the host answers (app.ui.clicks.CartUpdateTask).
 */
@SuppressLint("ViewConstructor")
internal class CartBottomSheet(
    context: Context,
    private val config: STRConfig,
    private val cart: STRCart,
    private val product: PeltedorProductLayerItem?,
    /** Called once the sheet is gone. */
    private val onClose: () -> Unit
) : FrameLayout(context) {

    /** The host's cart update: item, new quantity, then the updated cart or an event result. */
    internal var onUpdateCart: ((STRCartItem, Int, (STRCart) -> Unit, (STRCartEventResult) -> Unit) -> Unit)? = null
    /**
     * Run by performAction only for WithGoToCheckout, before the sheet is removed.
     */
    internal var onGoToCheckout: (() -> Unit)? = null

    internal val cartListView = CartListView(context)

    /**
     * Hidden until sheetState is set to Loading; it is added after the panel, so it draws above
     * it.
     */
    internal val progressView: View = ProgressBar(context).apply { visibility = View.GONE }

    private val totalView: TextView = AppCompatTextView(context).apply { setTextColor(Color.BLACK) }

    private val checkoutButton: TextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.BLACK)
        val padding = ScreenUtils.dpToPxRounded(12)
        setPadding(padding, padding, padding, padding)
        text = product?.checkoutButtonText
    }

    internal val sheetState = SheetState()

    /** The sheet's state; [CartSheetState.Loading] shows the progress view. */
    internal inner class SheetState {
        var state: CartSheetState = CartSheetState.Default
            private set

        fun setState(state: CartSheetState) {
            this.state = state
            // Any state but Loading hides the spinner.
            progressView.visibility = if (state == CartSheetState.Loading) View.VISIBLE else View.GONE
        }
    }

    init {
        visibility = View.GONE
        setBackgroundColor(Color.argb(128, 0, 0, 0))
        // Taps on the dimmed area close the sheet. The panel is clickable, so taps inside it stop
        // there and don't reach this listener.
        setOnClickListener { performAction(CartSheetAction.WithClose) }
        val padding = ScreenUtils.dpToPxRounded(16)
        val panel = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(padding, padding, padding, padding)
            isClickable = true
            // Height 0 with weight 1: the list gets whatever panel height the total and the button
            // leave.
            addView(cartListView, LinearLayout.LayoutParams(MATCH, 0, 1f))
            addView(totalView, LinearLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(checkoutButton, LinearLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The panel takes half the screen's pixel height at the bottom, whatever the number of
        // items.
        addView(panel, LayoutParams(MATCH, context.resources.displayMetrics.heightPixels / 2, Gravity.BOTTOM))
        addView(progressView, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        checkoutButton.setOnClickListener(GoToCheckoutClick(this))
        cartListView.onUpdateCartItem = UpdateCartItemHandler(this, cartListView)
        // With no product layer the label is empty and trim drops the leading space, so a total of
        // 12.5 in USD shows as 12.5 USD.
        totalView.text = "${product?.totalText.orEmpty()} ${cart.totalPrice} ${cart.currency}".trim()
        SetupItemsAction(this, cart.items).invoke()
    }

    internal fun show() {
        visibility = View.VISIBLE
    }

    /** Leaves the sheet; through checkout the host is told first. */
    internal fun performAction(action: CartSheetAction) {
        // The checkout callback runs while the sheet is still attached. The sheet is then hidden
        // and removed from its parent, if it has one, and onClose runs for either action.
        if (action == CartSheetAction.WithGoToCheckout) onGoToCheckout?.invoke()
        visibility = View.GONE
        (parent as? ViewGroup)?.removeView(this)
        onClose()
    }

    private class GoToCheckoutClick(sheet: CartBottomSheet) : View.OnClickListener {
        private val action = GoToCheckoutHandler(sheet)
        override fun onClick(v: View?) = action()
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
