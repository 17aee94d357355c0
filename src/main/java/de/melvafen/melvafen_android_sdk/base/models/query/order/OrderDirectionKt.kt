/*
 * Maps integer codes to directions: 0 Ascending, 1 Descending, any other value null.
 */
@file:JvmName("OrderDirectionKt")

package de.melvafen.melvafen_android_sdk.base.models.query.order

fun orderFromInteger(x: Int): OrderDirection? = when (x) {
    0 -> OrderDirection.Ascending
    1 -> OrderDirection.Descending
    else -> null
}
