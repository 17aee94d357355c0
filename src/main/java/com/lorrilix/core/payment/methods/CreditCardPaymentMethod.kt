/*
 * Turns a credit card payment method response into the display values PaymentMethod exposes:
 * titles, subtitles, logo and background images, the masked card number, expiry text and an expiry
 * warning. Most getters first branch on the response. Addable entries get add-card strings and
 * images, while saved cards read CreditCardDetailResponse details and map financialInstitution to
 * a CreditCardType. Card number and expiry values are produced only for recurring responses. Every
 * value is recomputed from the wrapped response each time it is read.
 */
package com.lorrilix.core.payment.methods

import com.lorrilix.core.R
import com.lorrilix.core.networking.payment.methods.CreditCardDetailResponse
import com.lorrilix.core.networking.payment.methods.response.PaymentMethodResponse
import com.lorrilix.core.payment.card.CreditCardType
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.LorrilixImageProvider
import com.lorrilix.util.util.ContextProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit

/**
 * Equality and hashCode depend on the wrapped response alone.
 */
data class CreditCardPaymentMethod(val paymentMethodResponse: PaymentMethodResponse) : PaymentMethod(paymentMethodResponse) {
    override val background: Int?
        get() {
            // The safe cast makes other detail types yield no background instead of failing; only
            // Visa and Mastercard have one.
            val details = paymentMethodResponse.details
            val financialInstitution = (details as? CreditCardDetailResponse)?.financialInstitution
            val type = CreditCardType.getTypeByName(financialInstitution)
            when (type) {
                CreditCardType.VISA -> return LorrilixImageProvider.instance.getImageResId(LorrilixImage.CARD_BACKGROUND_VISA)
                CreditCardType.MASTERCARD -> return LorrilixImageProvider.instance.getImageResId(LorrilixImage.CARD_BACKGROUND_MASTERCARD)
                else -> {}
            }
            return null
        }

    override val subtitle: String?
        get() {
            if (paymentMethodResponse.addable) {
                return paymentMethodResponse.subtitle
            }
            return null
        }

    override val instaTitle: String?
        get() {
            if (paymentMethodResponse.addable) {
                return ContextProvider.context.getString(R.string.sc_credit_card_insta_title_add)
            }
            // Non-addable responses must carry CreditCardDetailResponse details, or this cast
            // throws.
            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            val cardType = CreditCardType.getTypeByName(ccDetails.financialInstitution)
            // Known card types show their CreditCardType name; an UNKNOWN type shows the raw
            // institution string, which may itself be null.
            return if (cardType != CreditCardType.UNKNOWN) {
                CreditCardType.getTypeByName(ccDetails.financialInstitution).getName()
            } else ccDetails.financialInstitution
        }

    override val instaSubtitle: String?
        get() {
            if (paymentMethodResponse.addable) {
                return paymentMethodResponse.subtitle
            }
            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            // Only the last four characters of the masked number go into the string; a null
            // maskedPan passes null to the format.
            return ContextProvider.context.getString(R.string.sc_credit_card_insta_subtitle, ccDetails.maskedPan?.substring(ccDetails.maskedPan.length - 4))
        }

    override val title: String?
        get() {
            if (paymentMethodResponse.addable) {
                return ContextProvider.context.getString(R.string.sc_credit_card_title_add)
            }
            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            return ccDetails.cardHolderName
        }

    override val imageResource: Int
        get() {
            val provider = LorrilixImageProvider.instance
            val lorrilixImage: LorrilixImage
            if (paymentMethodResponse.addable) {
                lorrilixImage = LorrilixImage.ADD_CREDIT_CARD
            } else {
                val details = paymentMethodResponse.details
                val financialInstitution = (details as? CreditCardDetailResponse)?.financialInstitution
                // Unrecognised types return 0 directly, skipping the provider, which lets the list
                // adapter fall back to its other icon sources.
                lorrilixImage = when (CreditCardType.getTypeByName(financialInstitution)) {
                    CreditCardType.AMEX -> LorrilixImage.LOGO_AMEX
                    CreditCardType.VISA -> LorrilixImage.LOGO_VISA
                    CreditCardType.MASTERCARD -> LorrilixImage.LOGO_MASTERCARD
                    CreditCardType.DINERSCLUB -> LorrilixImage.LOGO_DINERS_CLUB
                    else -> return 0
                }
            }
            return provider.getImageResId(lorrilixImage)
        }

    override val titleWhenSelectedAsPrimary: String
        get() {
            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            val financialInstitution: String?
            financialInstitution = if (CreditCardType.getTypeByName(ccDetails.financialInstitution) == CreditCardType.UNKNOWN) {
                ccDetails.financialInstitution
            } else {
                CreditCardType.getTypeByName(ccDetails.financialInstitution).getName()
            }
            return ContextProvider.context.getString(R.string.sc_credit_card_primary_title, financialInstitution, ccDetails.maskedPan?.substring(ccDetails.maskedPan.length - 4))
        }

    override val isExpiringSoon: Boolean
        get() {
            // Only recurring cards are checked, and a missing validUntil also counts as not
            // expiring.
            if (!paymentMethodResponse.recurring) {
                return false
            }

            val details = paymentMethodResponse.details as CreditCardDetailResponse
            val validUntil = details.validUntil ?: return false

            val now: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(Date().time), ZoneId.systemDefault())
            val validUntilZDT: ZonedDateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(validUntil.time), ZoneId.systemDefault())
            // Counts whole months from now to the expiry, with both times in the device zone. For
            // example, now on the 10th and expiry on the 5th of the next month gives 0, which is
            // under 1, so the card is flagged if isValid holds. A past expiry gives a negative
            // count.
            val untilExpire = now.until(validUntilZDT, ChronoUnit.MONTHS)

            return isValid && untilExpire < 1
        }

    override val maskedPan: String?
        get() {
            if (!paymentMethodResponse.recurring) {
                return null
            }

            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            // The string resource receives only the last four characters.
            return if (ccDetails.maskedPan != null) {
                ContextProvider.context.getString(R.string.sc_credit_card_masked_pan, ccDetails.maskedPan.substring(ccDetails.maskedPan.length - 4))
            } else {
                null
            }
        }

    override val validUntil: String?
        get() {
            if (!paymentMethodResponse.recurring) {
                return null
            }

            val ccDetails = paymentMethodResponse.details as CreditCardDetailResponse
            val validUntil = ccDetails.validUntil ?: return null

            // Remove the local zone and daylight saving offset before formatting
            val cal = Calendar.getInstance()
            cal.time = validUntil
            // Both offsets are read while the calendar holds validUntil, not the current
            // time.
            var offset = cal.get(Calendar.ZONE_OFFSET).toLong()
            offset += cal.get(Calendar.DST_OFFSET).toLong()
            // Negated so the add below subtracts the local offset. For example, in a UTC-5 zone
            // with no DST the offset is -5 h and becomes +5 h. An expiry stored as midnight UTC on
            // the 1st, which reads as 19:00 on the previous day locally, then formats with the
            // month of that 1st rather than the month before.
            offset = -offset

            cal.time = validUntil
            cal.add(Calendar.MILLISECOND, offset.toInt())

            // Formats a two-digit month and a two-digit year using the device locale.
            return SimpleDateFormat("MM/yy", Locale.getDefault()).format(cal.time)
        }
}
