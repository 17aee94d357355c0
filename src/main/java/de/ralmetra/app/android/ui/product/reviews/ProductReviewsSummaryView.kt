/*
 * Builds the product reviews summary block as one Compose column: a divider, a title, the legal
 * text, the rating summary, the highlighted reviews and, when there are enough ratings, a show-all
 * button. ReviewsSummaryContent is the public entry point. It hands the highlighted reviews to
 * HighlightedReviewsSection, which picks a layout from the sealed variant and draws each review
 * through ReviewSection. Both click callbacks go back to the caller unchanged. The only state held
 * here is each ReviewSection's own expanded flag.
 */
package de.ralmetra.app.android.ui.product.reviews

import de.ralmetra.app.android.models.product.ProductRatingFilter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import de.ralmetra.android.ui.designsystem.RsmButton
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductReview
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import de.ralmetra.designsystem.core.atom.RsmDivider
import de.ralmetra.designsystem.util.testTag

/**
 * Draws a divider, an optional title and one review item whose footer is the feedback counter. The
 * divider's top padding is 32dp minus the reduction, so a 12dp reduction gives 20dp.
 */
@Composable
private fun ReviewSection(
    review: ProductReview,
    title: String? = null,
    // Amount by which the divider's top padding is reduced.
    dividerTopReduction: Dp = 0.dp,
) {
    RsmDivider(
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 32.dp - dividerTopReduction,
        ),
    )
    // A null, empty or whitespace-only title draws no heading, and the review item then uses 20dp
    // top padding instead of 32dp.
    if (!title.isNullOrBlank()) {
        Text(
            text = title,
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp),
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    // The state is remembered per call site, so each section expands on its own. It starts
    // collapsed and resets when the section leaves the composition.
    var isExpanded by remember { mutableStateOf(false) }
    ProductReviewItem(
        review = review,
        isBodyExpanded = isExpanded,
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = if (title.isNullOrBlank()) 20.dp else 32.dp,
            ),
        toggleExpand = { isExpanded = !isExpanded },
    ) {
        // The footer is the review's feedback counter (positive against total).
        FeedbackCounter(review.positiveFeedbackCount, review.totalFeedbackCount)
    }
}

@Composable
private fun HighlightedReviewsSection(
    reviews: ProductReviewsSummary.HighlightedReviews,
) {
    // NoReviews draws nothing. MostHelpfulReviews draws the positive review and then the negative
    // one, each under its own title. MostRelevantReviews draws every review in list order with no
    // titles.
    when (reviews) {
        is ProductReviewsSummary.HighlightedReviews.NoReviews -> Unit
        is ProductReviewsSummary.HighlightedReviews.MostHelpfulReviews -> {
            // Only this first section gets the 12dp reduction, which pulls its divider up to 20dp
            // below the rating summary; the negative section keeps the full 32dp.
            ReviewSection(
                reviews.mostPositiveReview,
                title = stringResource(R.string.product_reviews_helpful_positive),
                dividerTopReduction = 12.dp,
            )
            ReviewSection(
                reviews.mostNegativeReview,
                title = stringResource(R.string.product_reviews_helpful_negative),
            )
        }
        is ProductReviewsSummary.HighlightedReviews.MostRelevantReviews -> {
            // The first review's divider sits 20dp down and every later one 32dp. An empty list
            // draws nothing.
            reviews.reviews.forEachIndexed { index, review ->
                ReviewSection(review, dividerTopReduction = if (index == 0) 12.dp else 0.dp)
            }
        }
    }
}

/**
 * onRatingBarClick is passed straight to RatingSummary. onShowAllClick can only fire while the
 * show-all button is visible.
 */
@Composable
fun ReviewsSummaryContent(
    summary: ProductReviewsSummary,
    onRatingBarClick: (ProductRatingFilter) -> Unit,
    onShowAllClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RsmDivider(modifier = Modifier.padding(horizontal = 16.dp))
        Text(
            text = stringResource(R.string.product_reviews_summary_title),
            modifier = Modifier
                .padding(top = 26.dp, start = 16.dp, end = 16.dp)
                .testTag("product_reviews_summary_title"),
            style = MaterialTheme.typography.bodyLarge,
        )
        // The legals are shown through toString(), so the text is whatever string form that type
        // produces.
        Text(
            text = summary.legals.toString(),
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 32.dp)
                .testTag("product_reviews_summary_legals"),
        )
        RatingSummary(
            summary = summary,
            onRatingBarClick = onRatingBarClick,
            padding = PaddingValues(horizontal = 16.dp),
        )
        HighlightedReviewsSection(summary.highlightedReviews)
        RsmDivider(modifier = Modifier.padding(top = 32.dp, start = 16.dp, end = 16.dp))
        // The button appears only when totalRatings is above 2: with 3 ratings it shows, with 2 it
        // is hidden.
        if (summary.totalRatings > 2) {
            RsmButton(
                text = stringResource(R.string.product_reviews_summary_show_all_reviews),
                onClick = onShowAllClick,
                modifier = Modifier
                    .padding(top = 32.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("product_reviews_show_all_button"),
            )
        }
    }
}
