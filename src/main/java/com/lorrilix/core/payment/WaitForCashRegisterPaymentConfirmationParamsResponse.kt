/*
 * Extra action parameters holding only a CashRegisterType, which Gson reads from the JSON key
 * cashRegisterType.
 */
package com.lorrilix.core.payment

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.networking.payment.CashRegisterType

internal data class WaitForCashRegisterPaymentConfirmationParamsResponse(

    @SerializedName("cashRegisterType") val cashRegisterType: CashRegisterType

) : PaymentActionAdditionalParamsResponse()
