/*
 * Holds a serializable x, y, z float triple that defaults to 50, 50 and 1.
 */
package com.fentavio.peltedor.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input take the defaults, while an explicit null stays null.
 */
@Serializable
internal data class FocalData(
    @SerialName("x")
    val x: Float? = 50f,
    @SerialName("y")
    val y: Float? = 50f,
    @SerialName("z")
    val z: Float? = 1f
)
