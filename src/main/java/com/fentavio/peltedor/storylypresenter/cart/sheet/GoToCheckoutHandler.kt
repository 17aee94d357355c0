package com.fentavio.peltedor.storylypresenter.cart.sheet

/**
 * A handler class implementing the Function0 interface.
 *
 * @property sheet The CartBottomSheet instance associated with this handler.
 */
internal class GoToCheckoutHandler(
    private val sheet: CartBottomSheet
) : Function0<Unit> {

    /**
     * Calls the 'performAction' method of the associated CartBottomSheet with [CartSheetAction.WithGoToCheckout].
     */
    override fun invoke() {
        // Takes no arguments, so it fits anywhere a () -> Unit callback is expected.
        sheet.performAction(CartSheetAction.WithGoToCheckout)
    }
}
