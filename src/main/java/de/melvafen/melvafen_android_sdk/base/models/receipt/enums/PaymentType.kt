/*
 * Payment methods a receipt can record, plus an Undefined value.
 */
package de.melvafen.melvafen_android_sdk.base.models.receipt.enums

enum class PaymentType {
    CardPayment,
    Cash,
    GiftCard,
    LoyaltyCard,
    Undefined
}
