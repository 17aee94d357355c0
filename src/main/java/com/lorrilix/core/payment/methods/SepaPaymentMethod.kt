/*
 * SEPA direct-debit kind of PaymentMethod that builds its display text from the server response.
 * An addable method shows the generic SEPA label, and a saved one shows a label formatted with its
 * masked IBAN. It also supplies the SEPA logo and shows the masked IBAN as maskedPan only for
 * recurring methods.
 */
package com.lorrilix.core.payment.methods

import at.quaratro.common.R
import com.lorrilix.core.networking.payment.methods.SepaDetailResponse
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.ContextProvider

data class SepaPaymentMethod(val paymentMethodResponse: PaymentMethodResponse) : PaymentMethod(paymentMethodResponse) {

    /**
     * For a saved method, details must be a SepaDetailResponse, or the cast throws
     * ClassCastException.
     */
    override val title: String
        get() {
            return if (paymentMethodResponse.addable) {
                ContextProvider.context.resources.getString(R.string.sc_payment_method_type_sepa)
            } else {
                ContextProvider.context.getString(R.string.sc_addpaymentmethods_sepa_savedpaymentmethod, (paymentMethodResponse.details as SepaDetailResponse).maskedIBAN)
            }
        }

    /**
     * Same result as title.
     */
    override val instaTitle: String
        get() {
            return if (paymentMethodResponse.addable) {
                ContextProvider.context.resources.getString(R.string.sc_payment_method_type_sepa)
            } else {
                ContextProvider.context.getString(R.string.sc_addpaymentmethods_sepa_savedpaymentmethod, (paymentMethodResponse.details as SepaDetailResponse).maskedIBAN)
            }
        }

    /**
     * Non-recurring methods return null here.
     */
    override val maskedPan: String?
        get() = if (paymentMethodResponse.recurring) (paymentMethodResponse.details as SepaDetailResponse).maskedIBAN else null

    /**
     * The adapter shows this resource when it is non-zero and the method has no base64 image.
     */
    override val imageResource: Int
        get() = LorrilixImageProvider.instance.getImageResId(LorrilixImage.LOGO_SEPA)
}
