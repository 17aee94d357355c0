package com.fentavio.peltedor.data.managers.product

import androidx.annotation.Keep

/**
 * One line of the cart: a product and how many of it.
 */
@Keep
data class STRCartItem(
    val item: STRProductItem,
    val quantity: Int,
    val totalPrice: Float? = null,
    val oldTotalPrice: Float? = null
)
