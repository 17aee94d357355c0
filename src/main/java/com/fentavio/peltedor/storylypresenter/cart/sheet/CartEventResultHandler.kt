package com.fentavio.peltedor.storylypresenter.cart.sheet

import android.view.View
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.storylypresenter.cart.list.CartListView
import app.ui.clicks.CartUpdateTask

/**
 * A handler for processing the result of cart events. */
 internal class CartEventResultHandler(
    private val cartListView: CartListView,
    private val sheet: CartBottomSheet,
    private val onComplete: () -> Unit
) : Function1<STRCartEventResult, Unit> {
    /**
     * Invokes the handler with the result of a cart event.
     * @param cartEventResult The result of the cart event.
     */
    override fun invoke(cartEventResult: STRCartEventResult) {
        // View.post runs the update on the main thread, whatever thread delivers the result.
        cartListView.post(
            CartUpdateTask(
                sheet,
                onComplete,
                cartEventResult,
                0
            )
        )
    }

    /**
     * A class representing the action to show the progress view.
     * @param sheet The associated [CartBottomSheet].
     */
    class ShowProgressAction(
        private val sheet: CartBottomSheet
    ) : Function0<Unit> {
        /**
         * Invokes the action to show the progress view.
         */
        override fun invoke() {
            // Touches a view directly, so it must run on the main thread.
            sheet.progressView.visibility = View.VISIBLE
        }
    }
}
