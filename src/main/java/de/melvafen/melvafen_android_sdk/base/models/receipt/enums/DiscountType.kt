/*
 * Kinds of discount a Discount's type field can hold, plus Undefined.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.enums

enum class DiscountType {
    None,
    Percentage,
    Monetary,
    MonetaryReplacement,
    Undefined
}
