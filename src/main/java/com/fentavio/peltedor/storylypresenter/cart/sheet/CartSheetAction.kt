package com.fentavio.peltedor.storylypresenter.cart.sheet

/** How the cart sheet is left: closed, or through the checkout button. */
internal enum class CartSheetAction {
    WithClose,
    WithGoToCheckout
}
