package com.lorrilix.core.cart

/**
 * The site's limit on the number of items in the cart, with the cart's current quantity.
 * Inactive limits always report NOT_REACHED.
 */
data class CartLimit(
    val isActive: Boolean,
    val cartLimit: Int,
    val cartQuantity: Int
) {
    enum class CartLimitState {
        NOT_REACHED,
        ALMOST_REACHED,
        MAX_REACHED
    }

    val cartLimitState: CartLimitState
        get() = when {
            !isActive -> CartLimitState.NOT_REACHED
            cartQuantity >= cartLimit -> CartLimitState.MAX_REACHED
            cartQuantity >= cartLimit - ALMOST_REACHED_MARGIN -> CartLimitState.ALMOST_REACHED
            else -> CartLimitState.NOT_REACHED
        }

    companion object {
        /** How many items below the limit the cart counts as almost full (18 of 20 shows the warning). */
        const val ALMOST_REACHED_MARGIN = 2
    }
}
