/*
 * Turns a loading-button click into the discard step of a cart restoration request. The button is
 * ignored and params.onDiscard runs.
 */
package com.lorrilix.core.main

import com.lorrilix.core.cart.CartRestorationHandler
import com.lorrilix.util.view.LoadingButton

class DiscardCartRestorationAction(
    private val params: CartRestorationHandler.CartRestorationConfirmationRequestParams
) : Function1<LoadingButton, Unit> {
    override fun invoke(it: LoadingButton) {
        params.onDiscard.run()
    }
}
