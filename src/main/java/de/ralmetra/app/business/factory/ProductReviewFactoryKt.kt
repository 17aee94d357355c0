/*
 * Turns review data into display values: a Date becomes a coarse age bucket measured against now,
 * and a raw badge list becomes a set of known badge kinds. Badge ids are matched against three
 * fixed id sets, each tied to one ProductReview.Badge value, and ids outside all three are
 * dropped.
 */
package de.ralmetra.app.business.factory

import com.bazaarvoice.bvandroidsdk.Badge
import de.ralmetra.app.android.models.product.ProductReview
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import java.util.Date
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.until

private val verifiedPurchaserBadgeIds = setOf(
    "verifiedPurchaser"
)

private val productTesterBadgeIds = setOf(
    "KaufartichHabeEinTestproduktErhalten",
    "incentivizedReview"
)

private val lotteryParticipantBadgeIds = setOf(
    "SamplingJa",
    "GewinnspielJaAmKategorieGesundheitGewinnspielTeilnehmen1",
    "GewinnspielJaAmProkudentGewinnspielTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieErnahrungTeilnehmen",
    "WillstDuAmGewinnspielTeilnehmenInfosUnterWwwrossmanndeproduktbewertungenJaAmGewinnspielDerKategorieMakeupTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieMannerTeilnehmen",
    "GewinnspielJaAnDerKategorieKochenBackenTeilnehmen",
    "GewinnspielJaAmKategorieBabykindGewinnspielTeilnehmen",
    "GewinnspielJaAmKategorieErnahrungGewinnspielTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategoriePflegeUndDuftTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieBabykindTeilnehmen",
    "GewinnspielJaAmKategorieTrinkbecherGewinnspielTeilnehmen",
    "WillstDuAmGewinnspielTeilnehmenInfosUnterWwwrossmanndeproduktbewertungenJaAmGewinnspielDerKategoriePflegeDuftTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieMakeupTeilnehmen",
    "GewinnspielJaAmKategorieMakeupGewinnspielTeilnehmen",
    "GewinnspielJaAmKategorieBabynahrungBeikostGewinnspielTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieGesundheitTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategoriePflegeDuftTeilnehmen",
    "GewinnspielJaAmKategorieNagelGewinnspielTeilnehmen",
    "WillstDuAmGewinnspielTeilnehmenInfosUnterWwwrossmanndeproduktbewertungenJaAmGewinnspielDerKategorieBabySpielzeugTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieHaarstylingTeilnehmen",
    "GewinnspielJaAmKategorieAugenGewinnspielTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieTierTeilnehmen",
    "GewinnspielJaAmKategorieLippenGewinnspielTeilnehmen",
    "GewinnspielJaAmGewinnspielDerKategorieHaushaltTeilnehmen"
)

/**
 * Measures this Date's age against the system clock. The checks run from the largest unit down, so
 * the first threshold that passes decides the bucket.
 */
internal fun Date.toSubmissionTime(): ProductReview.SubmissionTime {
    val nowInstant: Instant = Clock.System.now()
    val reviewInstant = Instant.fromEpochMilliseconds(time)
    // Counts whole hours, truncated, and is negative when the date lies ahead of now.
    val diffHours = reviewInstant.until(nowInstant, unit = DateTimeUnit.HOUR)
    // Counts calendar days in SystemTimeProvider.timeZone, so a daylight-saving change does not
    // shift the count.
    val diffDays = reviewInstant.until(nowInstant, unit = DateTimeUnit.DAY, SystemTimeProvider.timeZone)
    return when {
        nowInstant < reviewInstant -> ProductReview.SubmissionTime.Invalid
        // For example, 800 days gives 800 / 365 = 2 years, while exactly 365 days falls through to
        // months as 12.
        diffDays > 365 -> {
            val years = (diffDays / 365).toInt()
            ProductReview.SubmissionTime.YearsAgo(years)
        }
        // For example, 45 days gives 1 month, and 31 to 365 days map to 1 to 12 months.
        diffDays > 30 -> {
            val months = (diffDays / 30).toInt()
            ProductReview.SubmissionTime.MonthsAgo(months)
        }
        // This range counts in hours rather than days: 50 hours gives 2 days, and anything up to
        // 30 calendar days lands here.
        diffHours > 48 -> {
            val days = (diffHours / 24).toInt()
            ProductReview.SubmissionTime.DaysAgo(days)
        }
        // Anything from 3 to 48 hours is reported as the exact hour count.
        diffHours > 2 -> {
            val hours = diffHours.toInt()
            ProductReview.SubmissionTime.HoursAgo(hours)
        }
        // This covers one or two whole hours.
        diffHours > 0 -> ProductReview.SubmissionTime.Recently
        else -> ProductReview.SubmissionTime.Invalid
    }
}

/**
 * Elements that are not SDK Badges, and badges without an id, match no set and are skipped.
 * Duplicates collapse, so two verified-purchaser badges give one entry, and an empty list gives an
 * empty set.
 */
internal fun List<*>.toBadges(): ImmutableSet<ProductReview.Badge> {
    val badges = mutableListOf<ProductReview.Badge>()
    forEach { badgeObject ->
        val badge = badgeObject as? Badge
        val badgeId = badge?.id

        when {
            badgeId in verifiedPurchaserBadgeIds ->
                badges.add(ProductReview.Badge.VERIFIED_PURCHASER)

            badgeId in productTesterBadgeIds ->
                badges.add(ProductReview.Badge.PRODUCT_TESTER)

            badgeId in lotteryParticipantBadgeIds ->
                badges.add(ProductReview.Badge.LOTTERY_PARTICIPANT)
        }
    }

    return badges.toImmutableSet()
}
