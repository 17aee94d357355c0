package com.lorrilix.core.payment.card

/**
 * The card data typed into the card form, filled into the payment provider's page.
 */
data class CreditCardInfo(
    var holder: String = "",
    var number: String = "",
    var expMonth: String = "",
    var expYear: String = "",
    var cvv: String = ""
)
