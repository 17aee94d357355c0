/*
 * A payment method whose card background is always the PayPal card image, with every other
 * property inherited from PaymentMethod.
 */
package com.lorrilix.core.payment.methods

import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider

data class PaypalPaymentMethod(
        val paymentMethodResponse: PaymentMethodResponse
) : PaymentMethod(paymentMethodResponse) {

    override val background: Int
        get() = LorrilixImageProvider.instance.getImageResId(LorrilixImage.CARD_BACKGROUND_PAYPAL)
}
