/*
 * Renders a product's review rating block: an overall average with a star bar and total count,
 * then five tappable per-star rows that act as a rating filter. RatingSummary reads a
 * ProductReviewsSummary and splits the given padding, applying top and bottom to its column while
 * start and end go into each child. It emits OverallRating, then StarRating rows for 5 down to 1.
 * Each row maps its star count to a ProductRatingFilter, dims when another filter is active, and
 * reports the next filter through the callback. The selected filter is not stored here; the caller
 * holds it and passes it back in as filter.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.ralmetra.android.ui.designsystem.util.formatDecimal
import de.ralmetra.android.ui.designsystem.util.formatInteger
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.designsystem.RsmColor
import de.ralmetra.designsystem.core.atom.ProgressBar
import de.ralmetra.designsystem.core.atom.RatingBar
import de.ralmetra.designsystem.core.atom.RatingBarDefaults
import de.ralmetra.designsystem.util.rsmClickable
import de.ralmetra.designsystem.util.testTag

/**
 * Shows starSize both as a formatted decimal and as the RatingBar fill, and ratingValue as the
 * total ratings count; there is no state or click handling, so it only reflects its arguments.
 */
@Composable
fun OverallRating(
    starSize: Float,
    ratingValue: Int,
    modifier: Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(R.string.product_reviews_overall_rating_title),
            modifier = Modifier.testTag("overall_rating_title"),
            style = MaterialTheme.typography.titleMedium,
        )
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(28.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = formatDecimal(starSize),
                modifier = Modifier.testTag("overall_rating_value"),
                style = MaterialTheme.typography.headlineMedium,
            )
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                RatingBar(
                    rating = starSize,
                    RatingBarDefaults.StarSize,
                    modifier = Modifier.testTag("overall_rating_bar"),
                    0f,
                )
                // ratingValue serves twice here: as the quantity that selects the plural form, and
                // through formatInteger as the text filled into the placeholder.
                Text(
                    text =
                        pluralStringResource(
                            R.plurals.product_reviews_total_ratings_count,
                            ratingValue,
                            formatInteger(ratingValue),
                        ),
                    modifier = Modifier.padding(top = 8.dp).testTag("overall_rating_total_reviews"),
                    color = RsmColor.Graphite,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        Text(
            text = stringResource(R.string.product_reviews_overall_rating_info_text),
            modifier = Modifier.padding(top = 40.dp, bottom = 4.dp),
        )
    }
}

/**
 * Stateless: filter comes from the caller and taps go out through onRatingBarClick, so the dimming
 * only changes once the caller recomposes with the new filter.
 */
@Composable
fun RatingSummary(
    summary: ProductReviewsSummary,
    onRatingBarClick: (ProductRatingFilter) -> Unit,
    padding: PaddingValues,
    modifier: Modifier = Modifier,
    filter: ProductRatingFilter = ProductRatingFilter.NONE,
    indication: Indication = LocalIndication.current,
) {
    // Needed to resolve start and end padding into concrete values, since they swap sides in
    // right-to-left layouts.
    val direction = LocalLayoutDirection.current
    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Only vertical padding is applied at this level. Horizontal padding is pushed into each
        // row, so a star row's clickable area and indication span the full width, including the
        // side padding.
        Column(
            modifier =
                Modifier.padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding(),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            OverallRating(
                starSize = summary.averageRating,
                ratingValue = summary.totalRatings,
                modifier =
                    Modifier.testTag("rating_summary_header").padding(
                        start = padding.calculateStartPadding(direction),
                        end = padding.calculateEndPadding(direction),
                    ),
            )

            // Shared by all five rows. The side padding keeps content aligned with the header, and
            // the 12dp top and bottom sit inside the clickable area, enlarging each row's touch
            // target.
            val starRatingPadding =
                PaddingValues(
                    start = padding.calculateStartPadding(direction),
                    end = padding.calculateEndPadding(direction),
                    top = 12.dp,
                    bottom = 12.dp,
                )

            // Rows run from 5 stars down to 1. starRating is the bar fraction and position is the
            // number of ratings with that star value.
            StarRating(
                count = 5,
                starRating = summary.fiveStarFraction,
                position = summary.totalFiveStarRatings,
                ratingFilter = filter,
                padding = starRatingPadding,
                indication = indication,
                onFilterSelected = onRatingBarClick,
            )
            StarRating(
                count = 4,
                starRating = summary.fourStarFraction,
                position = summary.totalFourStarRatings,
                ratingFilter = filter,
                padding = starRatingPadding,
                indication = indication,
                onFilterSelected = onRatingBarClick,
            )
            StarRating(
                count = 3,
                starRating = summary.threeStarFraction,
                position = summary.totalThreeStarRatings,
                ratingFilter = filter,
                padding = starRatingPadding,
                indication = indication,
                onFilterSelected = onRatingBarClick,
            )
            StarRating(
                count = 2,
                starRating = summary.twoStarFraction,
                position = summary.totalTwoStarRatings,
                ratingFilter = filter,
                padding = starRatingPadding,
                indication = indication,
                onFilterSelected = onRatingBarClick,
            )
            StarRating(
                count = 1,
                starRating = summary.oneStarFraction,
                position = summary.totalOneStarRatings,
                ratingFilter = filter,
                padding = starRatingPadding,
                indication = indication,
                onFilterSelected = onRatingBarClick,
            )
        }
    }
}

/**
 * One filter row: star count, star icon, a proportional bar and the count of ratings. Tapping it
 * toggles the filter for its star value.
 */
@Composable
fun StarRating(
    count: Int,
    starRating: Float,
    position: Int,
    ratingFilter: ProductRatingFilter,
    padding: PaddingValues,
    indication: Indication,
    onFilterSelected: (ProductRatingFilter) -> Unit,
) {
    // Finds the filter entry whose value equals count. If none matches, it falls back to NONE, and
    // a tap on that row then always emits NONE.
    val ratingFilterForCount = ProductRatingFilter.entries.firstOrNull { it.value == count } ?: ProductRatingFilter.NONE
    // The row stays fully opaque when it is the selected filter or when no filter is set;
    // otherwise it fades to 0.4. For example, with the 4-star filter active, the 4 row stays at 1
    // and the 5, 3, 2 and 1 rows animate to 0.4.
    val selectAlpha by animateFloatAsState(
        targetValue = if (ratingFilterForCount == ratingFilter || ratingFilter == ProductRatingFilter.NONE) 1f else 0.4f,
        label = "StarRating:alpha",
    )
    // The clickable modifier comes before padding, so the padded area also receives taps. Alpha is
    // applied last and dims everything drawn in the row.
    Row(
        modifier =
            Modifier
                .rsmClickable(
                    testTag = "star_rating_$count",
                    indication = indication,
                ) {
                    // Tapping the already selected rating clears the filter
                    onFilterSelected(
                        if (ratingFilterForCount == ratingFilter) ProductRatingFilter.NONE else ratingFilterForCount,
                    )
                }
                .padding(padding)
                .alpha(selectAlpha),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Converts the bodyMedium font size to dp with the current density, so the minimum widths
        // below scale with the text. For example, 14sp at a font scale of 1 gives 14dp, making
        // minWidth 7dp.
        val bodyFontSize = with(LocalDensity.current) { MaterialTheme.typography.bodyMedium.fontSize.toDp() }
        val minWidth = bodyFontSize / 2
        Text(
            text = count.toString(),
            modifier = Modifier.defaultMinSize(minWidth = minWidth).testTag("star_rating_$count"),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.width(4.dp))
        Icon(
            painterResource(
                R.drawable.ic_star_filled,
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1 gives the bar whatever width remains. Because the labels on both sides have
        // minimum widths, the bars start and end at matching positions across rows.
        ProgressBar(
            progress = starRating,
            modifier = Modifier.weight(1f),
            contentDescription = "star_rating_bar_$count",
        )
        Spacer(Modifier.width(20.dp))
        // This is 2.3 times the body font size, for example 14dp × 2.3 = 32.2dp. Together with end
        // alignment, it right-aligns counts of different digit lengths in one column.
        val totalRatingMinWidth = bodyFontSize * 2.3f
        Text(
            text = formatInteger(position),
            modifier = Modifier.defaultMinSize(minWidth = totalRatingMinWidth).testTag("star_rating_total_$count"),
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
