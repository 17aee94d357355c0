package com.fentavio.peltedor.data.managers.product

import androidx.annotation.Keep

/**
 * The host's cart as the stories show it.
 */
@Keep
data class STRCart(
    val items: List<STRCartItem>,
    val totalPrice: Float,
    val oldTotalPrice: Float? = null,
    val currency: String
)
