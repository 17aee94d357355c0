/*
 * Maps integer code 0 to Date; every other value, negatives included, gives null.
 */
@file:JvmName("ReceiptOrderFieldKt")

package de.melvafen.melvafen_android_sdk.base.models.query.order

fun orderFieldFromInteger(x: Int): ReceiptOrderField? = when (x) {
    0 -> ReceiptOrderField.Date
    else -> null
}
