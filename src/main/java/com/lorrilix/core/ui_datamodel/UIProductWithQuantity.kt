package com.lorrilix.core.ui_datamodel

/**
 * A UIProduct together with how many of it are in the cart.
 */
interface UIProductWithQuantity : UIProduct {
    val quantityInCart: Int
}
