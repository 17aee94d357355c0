/*
 * Wraps a single integer value returned by the network as a response.
 */
package de.melvafen.melvafen_android_sdk.base.models.network.response.custom

import androidx.annotation.Keep

@Keep
data class SingleIntegerResponse(
    val value: Int
)
