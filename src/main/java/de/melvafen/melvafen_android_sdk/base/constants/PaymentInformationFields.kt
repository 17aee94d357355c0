package de.melvafen.melvafen_android_sdk.base.constants

/**
 * JSON keys of one payment entry; each must match the field name in the data exactly.
 */
object PaymentInformationFields {

    // Type of Payment
    const val TYPE = "type"

    // name of payment method
    const val NAME = "name"

    // Amount payed, positive (except for return money)
    const val AMOUNT = "amount"

    // Remaining amount, can help clarify if bill is paid in full or not
    const val REMAINING_AMOUNT = "remainingAmount"

    // paid with foreign currency (positive)
    const val FOREIGN_AMOUNT = "foreignAmount"

    // Used currency for payment
    const val FOREIGN_CURRENCY = "foreignCurrency"

    // Conversion factor
    const val CONVERSION_FACTOR = "conversionFactor"

    // Equivalent value
    const val EQUIVALENT_VALUE = "equivalentValue"

    // Payment identification
    const val PAYMENT_DETAILS = "paymentDetails"
}
