/*
 * Turns a server-sent payment state into the app's PaymentAction model. Gson fills currentAction
 * and isPaymentDone from JSON. additionalParams is transient, so Gson and Java serialization both
 * skip it, and other code must assign it afterwards. toPaymentAction picks one PaymentAction
 * subtype per enum value. For seven of the fourteen values it also casts additionalParams to the
 * params type that subtype needs, so the params must be set before that call.
 */
package com.lorrilix.core.networking.payment.response

import com.google.gson.annotations.SerializedName
import com.lorrilix.core.payment.AgeVerificationFailed
import com.lorrilix.core.payment.AgeVerificationParamsResponse
import com.lorrilix.core.payment.CheckoutAtExitGate
import com.lorrilix.core.payment.ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse
import com.lorrilix.core.payment.DoPayment
import com.lorrilix.core.payment.ExitGateCheckoutParamsResponse
import com.lorrilix.core.payment.ForcedVerificationParamsResponse
import com.lorrilix.core.payment.PaymentAction
import com.lorrilix.core.payment.PaymentActionAdditionalParamsResponse
import com.lorrilix.core.payment.ScanExitCodeBeforeLeavingStore
import com.lorrilix.core.payment.ShowCancelled
import com.lorrilix.core.payment.ShowError
import com.lorrilix.core.payment.ShowSpotCheckFailed
import com.lorrilix.core.payment.ShowSuccess
import com.lorrilix.core.payment.WaitForAgeVerification
import com.lorrilix.core.payment.WaitForCashRegisterHandover
import com.lorrilix.core.payment.WaitForCashRegisterHandoverParamsResponse
import com.lorrilix.core.payment.WaitForCashRegisterPaymentConfirmation
import com.lorrilix.core.payment.WaitForCashRegisterPaymentConfirmationParamsResponse
import com.lorrilix.core.payment.WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck
import com.lorrilix.core.payment.WaitForSpotCheck
import com.lorrilix.core.payment.WaitForSpotCheckAtExitGate
import java.io.Serializable
import kotlin.jvm.Transient

/**
 * additionalParams is a mutable var because it never arrives with the JSON of this object, and it
 * is null again after Java deserialization.
 */
class PaymentActionResponse(
    @SerializedName("currentAction")
    val currentAction: PaymentActionEnumResponse,
    @SerializedName("isPaymentDone")
    val isPaymentDone: Boolean,
    @Transient
    var additionalParams: PaymentActionAdditionalParamsResponse? = null
) : Serializable {

    /**
     * The when covers every enum constant with no else branch, so adding a constant to
     * PaymentActionEnumResponse stops compilation until it is mapped here. isPaymentDone is passed
     * through unchanged to every result.
     */
    fun toPaymentAction(): PaymentAction {
        return when(currentAction) {
            PaymentActionEnumResponse.DO_PAYMENT -> DoPayment(isPaymentDone)
            // Each as cast throws if additionalParams is null or holds a different subtype. For
            // example, CHECKOUT_AT_EXIT_GATE with a WaitForCashRegisterHandoverParamsResponse set
            // throws here instead of returning.
            PaymentActionEnumResponse.CHECKOUT_AT_EXIT_GATE -> CheckoutAtExitGate(isPaymentDone, additionalParams as ExitGateCheckoutParamsResponse)
            // The wire value names a QR code, while the result type names an exit code.
            PaymentActionEnumResponse.SCAN_QR_CODE_BEFORE_LEAVING_STORE -> ScanExitCodeBeforeLeavingStore(isPaymentDone)
            // Both spot-check values, here and on the next line, expect
            // ForcedVerificationParamsResponse.
            PaymentActionEnumResponse.SPOT_CHECK -> WaitForSpotCheck(isPaymentDone, additionalParams as ForcedVerificationParamsResponse)
            PaymentActionEnumResponse.SPOT_CHECK_AT_EXIT_GATE_INITIATED -> WaitForSpotCheckAtExitGate(isPaymentDone, additionalParams as ForcedVerificationParamsResponse)
            PaymentActionEnumResponse.WAIT_FOR_CASH_REGISTER_HANDOVER -> WaitForCashRegisterHandover(isPaymentDone, additionalParams as WaitForCashRegisterHandoverParamsResponse)
            PaymentActionEnumResponse.WAIT_FOR_CASH_REGISTER_PAYMENT_CONFIRMATION -> WaitForCashRegisterPaymentConfirmation(isPaymentDone, additionalParams as WaitForCashRegisterPaymentConfirmationParamsResponse)
            PaymentActionEnumResponse.CONTINUE_PAYMENT_AT_CASH_REGISTER_AFTER_SUCCESSFUL_SPOT_CHECK -> WaitForCashRegisterToContinuePaymentAfterSuccessfulSpotCheck(isPaymentDone, additionalParams as ContinuePaymentAtCashRegisterAfterSuccessfulSpotCheckParamsResponse)
            PaymentActionEnumResponse.SPOT_CHECK_FAILED -> ShowSpotCheckFailed(isPaymentDone)
            PaymentActionEnumResponse.SHOW_SUCCESS -> ShowSuccess(isPaymentDone)
            PaymentActionEnumResponse.SHOW_ERROR -> ShowError(isPaymentDone)
            PaymentActionEnumResponse.SHOW_CANCELLED -> ShowCancelled(isPaymentDone)
            PaymentActionEnumResponse.WAIT_FOR_AGE_VERIFICATION -> WaitForAgeVerification(
                isPaymentDone, additionalParams as AgeVerificationParamsResponse)
            PaymentActionEnumResponse.AGE_VERIFICATION_FAILED -> AgeVerificationFailed(isPaymentDone)
        }
    }
}
