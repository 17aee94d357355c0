/*
 * Builds coupon display data from plain flags and dates. getHintData picks an icon and lazily
 * resolved text for the coupon's type. getValidityData turns the validity dates into a colored,
 * HTML-parsed text. Both return null when nothing should be shown. The object holds no state, so
 * calls are independent.
 */
package de.ralmetra.app.android.ui.coupon

import android.content.Context
import android.text.format.DateFormat

import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.ui.shared.HtmlCompat
import de.ralmetra.designsystem.RsmColor

import java.util.Date

object CouponModelCompatUtil {

    private fun Date.formatDate(): String = DateFormat.format("dd.MM.yy", this).toString()


    fun getHintData(
        isBlocked: Boolean,
        couponType: CouponType,
        variantText: String?,
        isPAccountLinked: Boolean
    ): CouponHintDisplayData? {
        // A blocked coupon shows the lock hint whatever its type.
        if (isBlocked) {
            return CouponHintDisplayData(R.drawable.ic_lock) { getString(R.string.coupon_hint_blocked) }
        }
        // Text sits in Context-receiver lambdas so strings resolve only when the caller supplies a
        // Context; types not listed yield no hint.
        return when (couponType) {
            CouponType.Bonus -> CouponHintDisplayData(R.drawable.ic_star) { getString(R.string.coupon_hint_bonus) }
            CouponType.BabyworldExclusive -> CouponHintDisplayData(
                R.drawable.ic_letter
            ) { getString(R.string.coupon_hint_letter) }
            // A linked P account suppresses the hint; unlinked, it reuses the letter hint shared
            // with BabyworldExclusive and Package.
            CouponType.PAccount -> if (isPAccountLinked) {
                null
            } else CouponHintDisplayData(R.drawable.ic_letter) { getString(R.string.coupon_hint_letter) }
            // Variant shows the caller's text as given, or an empty string when none is passed.
            CouponType.Variant -> CouponHintDisplayData(R.drawable.ic_m) { variantText ?: "" }
            CouponType.Personalized -> CouponHintDisplayData(
                R.drawable.arrow_rounded
            ) { getString(R.string.coupon_hint_personalized) }
            CouponType.Package -> CouponHintDisplayData(R.drawable.ic_letter) { getString(R.string.coupon_hint_letter) }

            CouponType.Prize -> CouponHintDisplayData(R.drawable.ic_gift) { getString(R.string.coupon_hint_prize) }
            else -> null
        }
    }

    fun getValidityData(
        context: Context,
        isBlocked: Boolean,
        isUsed: Boolean,
        isSingleRedeemable: Boolean,
        validFrom: Date?,
        validUntil: Date?,
        isPAccountRelevant: Boolean,
        isVersionChanged: Boolean,
        isBabyworld: Boolean,
    ): CouponValidityDisplayData? {
        // Since && binds tighter than ||, this reads (isBlocked && !isBabyworld) || validUntil ==
        // null: blocked Babyworld coupons still get text, and a missing end date always hides it.
        if (isBlocked && !isBabyworld || validUntil == null) return null
        val validFormatted = validFrom?.formatDate()
        val untilFormatted = validUntil.formatDate()

        // Without a start date no text is produced, so validFormatted is non-null inside this
        // block.
        if (validFrom != null) {
            val isExpired = isUsed || validFrom.before(Date())
            // Equal flags, both true or both false, select plain time validity; differing flags
            // select one of eight P-account texts.
            val plainString =
                if (isPAccountRelevant == isVersionChanged) {
                    // time validity display

                    if (isExpired) {
                        context.resources.getString(R.string.coupon_expired, untilFormatted)
                    } else {
                        context.resources.getString(R.string.coupon_time).format(
                            validFormatted,
                            untilFormatted
                        )
                    }
                } else {
                    // p account relevance or version changed
                    val resourceId: Int = when {
                        // The resource comes from the eight combinations of expired, P-account
                        // relevance and single redemption; for example expired, relevant,
                        // multi-redeemable gives coupon_expired_p_account_multi.
                        isExpired && isPAccountRelevant && isSingleRedeemable -> R.string.coupon_expired_p_account_single
                        isExpired && isPAccountRelevant && !isSingleRedeemable -> R.string.coupon_expired_p_account_multi
                        isExpired && !isPAccountRelevant && isSingleRedeemable -> R.string.coupon_expired_not_p_account_single
                        isExpired && !isPAccountRelevant && !isSingleRedeemable -> R.string.coupon_expired_not_p_account_multi

                        !isExpired && isPAccountRelevant && isSingleRedeemable -> R.string.coupon_forever_p_account_single

                        !isExpired && isPAccountRelevant && !isSingleRedeemable -> R.string.coupon_forever_p_account_multi

                        !isExpired && !isPAccountRelevant && isSingleRedeemable -> R.string.coupon_forever_not_p_account_single

                        else -> R.string.coupon_forever_not_p_account_multi
                    }
                    when {
                        // the following has one parameter
                        isExpired -> {
                            val htmlString: Int = resourceId
                            context.getString(htmlString, untilFormatted)
                        }

                        else -> {
                            // the following has 2 parameters
                            val htmlString: Int = resourceId
                            context.getString(htmlString, validFormatted, untilFormatted)
                        }
                    }
                }
            // Babyworld coupons get their own color, and the chosen string goes through
            // HtmlCompat.parseHtml to produce the required Spanned.
            return CouponValidityDisplayData(
                color = if (isBabyworld) RsmColor.babyworld else RsmColor.standard,
                spannedText = HtmlCompat.parseHtml(plainString),
            )
        }
        return null
    }

    /**
     * Missing parts become empty and the result is trimmed, so (null, "b") gives "b" and (null,
     * null) gives an empty string.
     */
    fun joinWithSpace(partOne: String?, partTwo: String?): String {
        return "${partOne ?: ""} ${partTwo ?: ""}".trim()
    }
}
