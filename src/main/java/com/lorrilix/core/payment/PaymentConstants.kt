/*
 * Holds shared payment values: four timeouts, the three intent extra keys, a status-check retry
 * cap, the accepted card types, and cash register fallbacks. Everything sits in a companion
 * object, so callers use it without an instance. supportedCreditCardTypes is exposed to Java as a
 * static getter.
 */
package com.lorrilix.core.payment

import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes
import com.lorrilix.core.networking.payment.CashRegisterType
import com.lorrilix.core.payment.card.CreditCardType

class PaymentConstants {
  companion object {
    const val CANCEL_PAYMENT_TIMEOUT: Long = 30000
    const val CANCEL_ADD_PAYMENT_METHOD_TIMEOUT: Long = 10000
    const val PAYMENT_RESOLUTION_TIMEOUT: Long = 600000
    const val NATIVE_FORM_TIMEOUT: Long = 7000
    /**
     * These three keys must match those written into the payment screen's result intent, because
     * PaymentActivityResultContract.parseResult reads them back by these exact names.
     */
    const val TRANSACTION_ID_EXTRA = "transaction_id_extra"
    const val ORDER_DOWNLOADED_EXTRA = "order_downloaded_extra"
    const val PAYMENT_ERROR_EXTRA = "payment_error_extra"
    const val PAYMENT_STATUS_CHECK_MAX_RETRY = 5

    /**
     * Credit card types accepted by the application/payment providers.
     */
    @JvmStatic
    val supportedCreditCardTypes = listOf(
      CreditCardType.VISA,
      CreditCardType.MASTERCARD,
      CreditCardType.DINERSCLUB,
      CreditCardType.AMEX
    )

    val fallbackAvailableCashRegisterTypes: AvailableCashRegisterTypes =
      AvailableCashRegisterTypes.ONLY_CASH_REGISTER

    val fallbackCashRegisterType: CashRegisterType =
      CashRegisterType.CASH_REGISTER
  }
}
