/*
 * Turns raw coupon fields into display data: a hint icon with lazily resolved text, and a validity
 * line with a color. hintFor picks the text and the icon in two separate passes over the same
 * flags, and in each pass the first matching branch wins. validityFor converts the start and end
 * dates to local dates in the provider's time zone. It then chooses between a generic range
 * message and one of eight templates for ranges with exactly one open end. Both return null when
 * there is nothing to show.
 */
package de.ralmetra.app.feature.coupon.compat

import android.content.Context
import android.text.Spanned
import androidx.compose.ui.graphics.Color
import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.android.ui.datetime.formatRange
import de.ralmetra.android.ui.datetime.getValidityMessage
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.toolbox.android.text.HtmlCompat
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.toolbox.datetime.toLocalDate
import java.util.Date
import kotlin.time.Instant
import kotlinx.datetime.LocalDateRange

object CouponModelCompatUtil {

    /**
     * Nulls become empty before joining, and trim drops the spare space, so ("10%", null) gives
     * "10%" and (null, null) gives "".
     */
    @JvmStatic
    fun joinNonEmpty(first: String?, second: String?): String = "${first.orEmpty()} ${second.orEmpty()}".trim()

    @JvmStatic
    fun hintFor(
        isBabyworldExclusive: Boolean,
        generalTypes: CouponType,
        rsmCouponType: String?,
        isAccountLinked: Boolean,
    ): CouponHintDisplayData? {
        // Text is kept as a function of Context so the string is resolved only when it is
        // displayed. isBabyworldExclusive outranks every type, and a PAccount coupon with a linked
        // account matches no branch and gets no hint.
        val textProvider: (Context) -> String = when {
            isBabyworldExclusive -> CouponInfoStrings::giBrochureCouponInfo
            generalTypes == CouponType.PAccount && !isAccountLinked -> CouponInfoStrings::pAccountCouponInfo
            generalTypes == CouponType.BabyworldExclusive ||
                generalTypes == CouponType.Package -> CouponInfoStrings::packagedProductCouponInfo
            generalTypes == CouponType.Prize -> CouponInfoStrings::rewardCouponInfo
            generalTypes == CouponType.Personalized -> CouponInfoStrings::customizedCouponInfo
            generalTypes == CouponType.Bonus -> CouponInfoStrings::bonusCouponInfo
            generalTypes == CouponType.Variant -> {
                { context ->
                    CouponInfoStrings.variantCouponInfo(
                        context = context,
                        rsmType = rsmCouponType,
                    )
                }
            }
            else -> return null
        }
        // Only reached once a text was chosen; PAccount, BabyworldExclusive and Package types
        // without the exclusive flag fall through to the info circle.
        val iconRes = when {
            isBabyworldExclusive -> R.drawable.circle_34dp_babyworld
            generalTypes == CouponType.Prize -> R.drawable.ic_coupon_prize
            generalTypes == CouponType.Personalized -> R.drawable.ic_tag_personalized
            generalTypes == CouponType.Bonus -> R.drawable.ic_tag_bonus
            generalTypes == CouponType.Variant -> R.drawable.ic_tag_variant
            else -> R.drawable.circle_34dp_info
        }
        return CouponHintDisplayData(iconRes, textProvider)
    }

    @JvmStatic
    fun validityFor(
        context: Context,
        isDisabled: Boolean,
        isUsed: Boolean,
        isLimited: Boolean,
        startDate: Date?,
        endDate: Date?,
        isStartOpen: Boolean,
        isEndOpen: Boolean,
        isBlocked: Boolean,
        timeProvider: TimeProvider,
    ): CouponValidityDisplayData? {
        // A disabled coupon shows its validity only if it is also blocked.
        if (isDisabled && !isBlocked) return null

        // Both dates are required; if either is missing, no validity line is built.
        val startDateNotNull = startDate ?: return null
        val endDateNotNull = endDate ?: return null
        val timeZone = timeProvider.timeZone

        // A used coupon counts as already started whatever its start date; otherwise the start
        // date is compared with the current system time.
        val isOlderThanToday = isUsed || startDateNotNull.before(Date())

        val from = Instant.fromEpochMilliseconds(startDateNotNull.time).toLocalDate(timeZone)
        val to = Instant.fromEpochMilliseconds(endDateNotNull.time).toLocalDate(timeZone)
        val validityRange = LocalDateRange(from, to)

        // When both ends are open or both are closed, the generic message is used; once the coupon
        // has started, only the end date is shown through the until-date template.
        val spannedText: Spanned = if (isStartOpen == isEndOpen) {
            val validityMessage = if (isOlderThanToday) {
                context.getString(
                    R.string.validity_until_date,
                    validityRange.endInclusive.formatDate(context, RsmDateFormat.NUMERIC),
                )
            } else {
                validityRange.getValidityMessage(context)
            }
            HtmlCompat.fromHtml(validityMessage)
        } else { // Asymmetric!
            // Exactly one end is open here. For example, a started coupon with an open start that
            // is not limited gets custom_date_from_until, filled with the end date. A coupon that
            // has not started, with a closed start and limited, gets custom_valid_until, filled
            // with the whole range.
            val validityMessageRes: Int = when {
                isOlderThanToday && isStartOpen && isLimited ->
                    R.string.custom_date_from_limited_until
                isOlderThanToday && isStartOpen && !isLimited ->
                    R.string.custom_date_from_until
                isOlderThanToday && !isStartOpen && isLimited ->
                    R.string.custom_date_from_to_limited_until
                isOlderThanToday && !isStartOpen && !isLimited ->
                    R.string.custom_date_from_to_until
                !isOlderThanToday && isStartOpen && isLimited ->
                    R.string.custom_valid_from_today
                !isOlderThanToday && isStartOpen && !isLimited ->
                    R.string.custom_valid_from
                isLimited ->
                    R.string.custom_valid_until
                else ->
                    R.string.custom_valid_until_today
            }

            val validityMessage = if (isOlderThanToday) {
                context.getString(
                    validityMessageRes,
                    validityRange.endInclusive.formatDate(context, RsmDateFormat.NUMERIC),
                )
            } else {
                context.getString(
                    validityMessageRes,
                    validityRange.formatRange(context, RsmDateFormat.NUMERIC),
                )
            }
            HtmlCompat.fromHtml(validityMessage)
        }

        // Ash for normal coupons, Primary when blocked.
        val color: Color = RsmColor.Ash.takeUnless { isBlocked } ?: RsmColor.Primary

        return CouponValidityDisplayData(
            color = color,
            spannedText = spannedText,
        )
    }
}
