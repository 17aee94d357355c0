/*
 * Turns a loading-button click into the restore step of a cart restoration request. The button is
 * ignored and params.onRestore runs.
 */
package com.lorrilix.core.main

import com.lorrilix.core.cart.CartRestorationHandler
import com.lorrilix.util.view.LoadingButton

class RestoreCartRestorationAction(
    private val params: CartRestorationHandler.CartRestorationConfirmationRequestParams
) : Function1<LoadingButton, Unit> {
    override fun invoke(it: LoadingButton) {
        params.onRestore.run()
    }
}
