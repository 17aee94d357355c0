/*
 * Shows how long remains until a voucher expires by comparing today with the expiration date in
 * the device's time zone. The view hides itself when a year or more remains, switches its text
 * color under seven days, and makes the amount bold inside the expiration sentence.
 */
package com.lorrilix.core.voucher

import com.lorrilix.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lorrilix.util.util.TextStyleUtil
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import java.util.Date

class VoucherExpirationView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setExpirationDate(expirationDate: Date) {
        val referenceDate = LocalDate.now()

        val endDate = Instant.ofEpochMilli(expirationDate.time).atZone(ZoneId.systemDefault()).toLocalDate()
        // Period splits the gap into year, month and day components rather than totals: 1 month
        // and 3 days gives months 1 and days 3.
        val period = Period.between(referenceDate, endDate)

        val years = period.years
        val months = period.months
        val weeks = period.days

        if (years > 0) {
            visibility = View.GONE
            return
        }
        // Made visible again because an earlier call on this view may have hidden it.
        visibility = View.VISIBLE

        // Less than 7 days color
        if (years == 0 && months == 0 && weeks < 7) {
            // This color applies only when months is zero, so a date 3 days ahead gets it, while
            // 10 days ahead gets the other color.
            setTextColor(ContextCompat.getColor(context, R.color.voucher_text_in_review))
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.voucher_text_in_progress))
        }

        // Default expiration style (bold last part)
        val boldString: String
        // A past date within the same month has negative days and reaches the today branch.
        val expirationString = when {
            years > 0 -> {
                val yearString = resources.getQuantityString(R.plurals.year_short, years, years)
                boldString = yearString
                resources.getString(R.string.voucher_expires, yearString)
            }
            months > 0 -> {
                val monthsString = resources.getQuantityString(R.plurals.month_short, months, months)
                boldString = monthsString
                resources.getString(R.string.voucher_expires, monthsString)
            }
            weeks >= 7 -> {
                val daysString = resources.getQuantityString(R.plurals.day_short, weeks, weeks)
                boldString = daysString
                resources.getString(R.string.voucher_expires, daysString)
            }
            weeks > 0 -> {
                val weeksString = resources.getQuantityString(R.plurals.day_short, weeks, weeks)
                boldString = weeksString
                resources.getString(R.string.voucher_expires_in, weeksString)
            }
            else -> {
                val expiresTodayString = resources.getString(R.string.voucher_expires_today)
                boldString = expiresTodayString
                resources.getString(R.string.voucher_expires_in, expiresTodayString)
            }
        }

        // Only the amount, or the today string, is bold within the full sentence.
        text = TextStyleUtil.makeSectionsBold(expirationString, boldString)
    }
}
