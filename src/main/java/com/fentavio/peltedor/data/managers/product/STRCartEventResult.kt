package com.fentavio.peltedor.data.managers.product

import androidx.annotation.Keep

/**
 * Why a cart event failed, as the host reports it.
 */
@Keep
data class STRCartEventResult(
    val message: String
)
