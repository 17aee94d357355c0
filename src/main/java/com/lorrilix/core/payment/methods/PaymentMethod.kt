/*
 * Defines the shared, serializable view of a server payment method response that concrete method
 * types extend. Every property is a getter computed on each access from the wrapped response or
 * from image and string resources, so values follow the response object instead of being cached.
 * Subclasses override the open display properties. primary is the only property that writes back
 * into the response.
 */
package com.lorrilix.core.payment.methods

import android.graphics.drawable.GradientDrawable
import androidx.annotation.DrawableRes
import com.lorrilix.core.R
import com.lorrilix.core.networking.payment.PaymentMethodValidity
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.methods.GradientDirection
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.core.payment.DoPayment
import com.lorrilix.core.payment.PaymentAction
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.ContextProvider.Companion.context
import java.io.Serializable

/**
 * Subclasses such as PaypalPaymentMethod pass in their own response and keep it as a public
 * property.
 */
sealed class PaymentMethod(
        private val paymentMethodResponse: PaymentMethodResponse
) : Serializable {

    val id: String
        get() = paymentMethodResponse.id

    val type: PaymentType
        get() = paymentMethodResponse.paymentType

    val paymentAction: PaymentAction
        get() {
            // Falls back to DoPayment(false) when the server provides no action.
            return paymentMethodResponse.paymentActionResponse?.toPaymentAction() ?: DoPayment(false)
        }

    /**
     * These open defaults are null or false here. Subclasses can override them, as
     * PaypalPaymentMethod does for background.
     */
    open val validUntil: String?
        get() = null
    @get:DrawableRes
    open val background: Int?
        get() = null
    val gradientColors: List<String>?
        get() = paymentMethodResponse.cardDisplayInfo?.hexGradientColors
    val foregroundColor: String?
        get() = paymentMethodResponse.cardDisplayInfo?.hexForegroundColor
    val gradientDrawableOrientation: GradientDrawable.Orientation
        get() = when (paymentMethodResponse.cardDisplayInfo?.gradientDirection) {
            GradientDirection.TOP_TO_BOTTOM -> GradientDrawable.Orientation.TOP_BOTTOM
            GradientDirection.LEFT_TO_RIGHT -> GradientDrawable.Orientation.LEFT_RIGHT
            GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT -> GradientDrawable.Orientation.BL_TR
            GradientDirection.TOP_LEFT_TO_BOTTOM_RIGHT -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }

    open val maskedPan: String?
        get() = null
    val imageHash: String?
        get() = paymentMethodResponse.imageHash
    val base64ImageString: String?
        get() = paymentMethodResponse.cardDisplayInfo?.base64Image
    open val imageResource: Int
        get() = LorrilixImageProvider.instance.getImageResId(when (paymentMethodResponse.paymentType) {
                    PaymentType.CCARD -> LorrilixImage.ADD_CREDIT_CARD
                    PaymentType.PAYPAL -> LorrilixImage.LOGO_PAYPAL
                    PaymentType.SEPA -> LorrilixImage.LOGO_SEPA
                    // Pay at cash register reuses the LOGO_SOFORT image.
                    PaymentType.SOFORTUEBERWEISUNG, PaymentType.PAY_AT_CASH_REGISTER -> LorrilixImage.LOGO_SOFORT
                    // This return exits the getter itself, so UNKNOWN yields 0 without calling
                    // getImageResId.
                    PaymentType.UNKNOWN -> return 0
                })
    val fallbackImageResource: Int
        get() = LorrilixImageProvider.instance.getImageResId(LorrilixImage.ADD_PAYMENT_METHOD_FALLBACK)

    open val title: String?
        get() = when (paymentMethodResponse.paymentType) {
            PaymentType.CCARD -> context.getString(R.string.lorrilix_payment_method_name_credit_card)
            PaymentType.PAYPAL -> context.getString(R.string.lorrilix_payment_method_name_paypal)
            PaymentType.SOFORTUEBERWEISUNG -> context.getString(R.string.lorrilix_payment_method_name_immediate_bank_transfer)
            PaymentType.SEPA -> context.getString(R.string.lorrilix_payment_method_name_sepa)
            PaymentType.PAY_AT_CASH_REGISTER -> context.getString(R.string.lorrilix_payment_method_type_pay_at_cash_register)
            // Only UNKNOWN uses the server title, which may be null. Known types get localized
            // names whatever the server sends.
            PaymentType.UNKNOWN -> paymentMethodResponse.title
        }

    open val subtitle: String?
        get() = paymentMethodResponse.subtitle

    /**
     * Follows title, including any subclass override of it.
     */
    open val titleWhenSelectedAsPrimary: String?
        get() = title

    /**
     * Maps each type to the same strings as the base title. Because it is overridden separately, a
     * subclass that changes title leaves this unchanged.
     */
    open val instaTitle: String?
        get() = when (paymentMethodResponse.paymentType) {
                    PaymentType.CCARD -> context.getString(R.string.lorrilix_payment_method_name_credit_card)
                    PaymentType.PAYPAL -> context.getString(R.string.lorrilix_payment_method_name_paypal)
                    PaymentType.SOFORTUEBERWEISUNG -> context.getString(R.string.lorrilix_payment_method_name_immediate_bank_transfer)
                    PaymentType.SEPA -> context.getString(R.string.lorrilix_payment_method_name_sepa)
                    PaymentType.PAY_AT_CASH_REGISTER -> context.getString(R.string.lorrilix_payment_method_type_pay_at_cash_register)
                    PaymentType.UNKNOWN -> paymentMethodResponse.title
                }

    open val instaSubtitle: String?
        get() = paymentMethodResponse.subtitle

    /**
     * Only VALID counts; every other validity value gives false.
     */
    val isValid: Boolean
        get() = paymentMethodResponse.paymentMethodValidity == PaymentMethodValidity.VALID

    open val isExpiringSoon: Boolean
        get() = false

    val validity: PaymentMethodValidity
        get() = paymentMethodResponse.paymentMethodValidity

    /**
     * The setter mutates the wrapped response, so any other holder of that same response object
     * sees the change.
     */
    var primary: Boolean
        get() = paymentMethodResponse.primary
        set(primary) { paymentMethodResponse.primary = primary }

    val addable: Boolean
        get() = paymentMethodResponse.addable

    val recurring: Boolean
        get() = paymentMethodResponse.recurring

}
