package com.lorrilix.core.payment.card

/**
 * The card data typed into the card form, filled into the payment provider's page.
 */
data class CreditCardInfo(
    val holder: String = "",
    val number: String = "",
    val expMonth: String = "",
    val expYear: String = "",
    val cvv: String = ""
)
