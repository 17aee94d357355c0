/*
 * Exercises CouponModelCompatUtil's hint and validity rules directly, without drawing a card.
 * Validity calls get dates fixed at noon UTC and a UTC time provider. Expected texts come from the
 * same string resources and formatDate call, so only the rule under test decides each result.
 */
package de.ralmetra.app.feature.coupon.compat

import de.ralmetra.android.ui.datetime.RsmDateFormat
import de.ralmetra.android.ui.datetime.formatDate
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.toolbox.datetime.TimeProvider
import java.util.Date
import kotlin.time.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the coupon card's hint and validity line (CouponCard shows what these return). */
@RunWith(RobolectricTestRunner::class)
class CouponCardTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The zone is fixed to UTC but now() is the real clock, so a 2020 start is past and a 2099 end
     * is future whenever the test runs.
     */
    private val utc = object : TimeProvider {
        override val timeZone = TimeZone.UTC
        override fun now() = Clock.System.now()
    }
    /**
     * Milliseconds per day: 24 × 3600 × 1000 = 86,400,000.
     */
    private val day = 24 * 3600 * 1000L
    /**
     * Noon rather than midnight keeps the instant half a day from either date boundary.
     */
    private fun utcDate(iso: String) = Date(java.time.LocalDate.parse(iso).atTime(12, 0).toInstant(java.time.ZoneOffset.UTC).toEpochMilli())

    @Test
    fun theHintFollowsTheCouponTypeInItsOrderAndALinkedAccountNeedsNone() {
        assertEquals(R.drawable.circle_34dp_babyworld, CouponModelCompatUtil.hintFor(true, CouponType.Prize, null, false)!!.iconRes)
        assertEquals(R.drawable.circle_34dp_info, CouponModelCompatUtil.hintFor(false, CouponType.PAccount, null, false)!!.iconRes)
        // Same type as the line above, but with the last flag true there is no hint; the Default
        // type gives none at all.
        assertNull(CouponModelCompatUtil.hintFor(false, CouponType.PAccount, null, true))
        assertNull(CouponModelCompatUtil.hintFor(false, CouponType.Default, null, false))
    }

    @Test
    fun validityShowsTheEndOfAStartedCouponAndNothingForADisabledOneUnlessBlocked() {
        val started = utcDate("2020-03-01")
        val end = utcDate("2099-03-31")
        // Fixes the other validityFor flags to false and the end to 2099-03-31; named arguments
        // pick each case.
        fun validity(disabled: Boolean = false, blocked: Boolean = false, used: Boolean = false, from: Date = started,
                     startOpen: Boolean = false) =
            CouponModelCompatUtil.validityFor(app, disabled, used, false, from, end, startOpen, false, blocked, utc)

        val untilEnd = app.getString(R.string.validity_until_date, LocalDate(2099, 3, 31).formatDate(app, RsmDateFormat.NUMERIC))
        assertEquals(untilEnd, validity()!!.spannedText.toString())
        assertEquals(RsmColor.Ash, validity()!!.color)
        assertNull(validity(disabled = true))
        // A disabled coupon shows no line unless it is also blocked, and then the color is Primary
        // instead of Ash.
        assertEquals(RsmColor.Primary, validity(disabled = true, blocked = true)!!.color)
        // A used coupon counts as started even before its start date; an open start picks the custom text.
        val upcoming = Date(System.currentTimeMillis() + 10 * day)
        assertEquals(untilEnd, validity(used = true, from = upcoming)!!.spannedText.toString())
        val customUntil = app.getString(R.string.custom_date_from_until, LocalDate(2099, 3, 31).formatDate(app, RsmDateFormat.NUMERIC))
        assertEquals(customUntil, validity(startOpen = true)!!.spannedText.toString())
    }

    @Test
    fun anUpcomingCouponShowsItsRangeWithTheSharedYearOnlyAtTheEnd() {
        val validity = CouponModelCompatUtil.validityFor(app, false, false, false, utcDate("2099-03-01"), utcDate("2099-03-31"),
            false, false, false, utc)
        // Both dates fall in 2099, so the year appears once, after the end day.
        assertEquals("Valid 01.03. – 31.03.2099", validity!!.spannedText.toString())
    }
}
