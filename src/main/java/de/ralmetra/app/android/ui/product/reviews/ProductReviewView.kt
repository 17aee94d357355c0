/*
 * Renders one product review in Compose as a column of badges, a star rating, a nickname and
 * relative submission time, an optional title, a collapsible body and an optional caller-supplied
 * feedback slot. The body's expanded state is not held here: the caller passes isBodyExpanded and
 * receives toggleExpand calls. SubmissionTimeText turns each SubmissionTime variant into a
 * localized, pluralized phrase. FeedbackCounter shows a positive-of-total count only when the two
 * numbers are consistent. Test tags on each piece let UI tests locate them.
 */
package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.product.ProductReview
import de.ralmetra.designsystem.core.atom.RatingBar
import de.ralmetra.designsystem.core.atom.RatingBarDefaults
import de.ralmetra.designsystem.core.molecule.ExpandableText
import de.ralmetra.designsystem.util.testTag

@Composable
fun ProductReviewItem(
    review: ProductReview,
    isBodyExpanded: Boolean,
    modifier: Modifier,
    toggleExpand: () -> Unit = {},
    feedbackSubmitter: (@Composable () -> Unit)? = null
) {

    // The tag includes review.id, so items in one list get distinct tags; the inner tags are the
    // same in every item and must be searched within this node.
    Column(modifier = modifier.testTag("product_review_${review.id}")) {

        ProductReviewBadgeList(
            badges = review.badges,
            modifier = Modifier.padding(bottom = 16.dp)
        )

        RatingBar(
            rating = review.rating.toFloat(),
            RatingBarDefaults.SmallStarSize,
            modifier = Modifier.padding(bottom = 12.dp),
        )

        Row(
            modifier = Modifier
                .padding(bottom = 24.dp)
        ) {
            // When the nickname is null the row shows only the time; the " · " separator is part
            // of the nickname text, so it disappears with it.
            review.userNickname?.let { nickname ->
                Text(
                    text = "$nickname · ",
                    modifier = Modifier.testTag("product_review_user_nickname"),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }

            SubmissionTimeText(review.submissionTime)
        }

        review.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.testTag("product_review_title"),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }

        // The default toggleExpand does nothing, so the body's expanded state changes only if the
        // caller updates isBodyExpanded in response.
        review.text?.let { text ->
            ExpandableText(
                text = text,
                expandHint = stringResource(R.string.product_review_read_more_hint),
                expanded = isBodyExpanded,
                onExpand = toggleExpand,
                modifier = Modifier.testTag("product_review_text")
            )
        }

        // The slot is drawn last, below the body; a null slot adds nothing.
        feedbackSubmitter?.invoke()
    }
}

@Composable
fun SubmissionTimeText(
    submissionTime: ProductReview.SubmissionTime
) {
    // Each plural branch passes the count twice: once to pick the plural form and once as the
    // format argument, e.g. hours = 3 selects the plural form for 3 and fills in 3. Any other
    // variant gives an empty string, so the Text is still laid out but shows nothing.
    val submissionTimeText = when (submissionTime) {
        is ProductReview.SubmissionTime.Recently ->
            LocalContext.current.getString(R.string.product_review_submission_time_recently)

        is ProductReview.SubmissionTime.HoursAgo ->
            LocalContext.current.resources.getQuantityString(
                R.plurals.product_review_submission_time_hours_ago,
                submissionTime.hours,
                submissionTime.hours
            )

        is ProductReview.SubmissionTime.DaysAgo ->
            LocalContext.current.resources.getQuantityString(
                R.plurals.product_review_submission_time_days_ago,
                submissionTime.days,
                submissionTime.days
            )

        is ProductReview.SubmissionTime.MonthsAgo ->
            LocalContext.current.resources.getQuantityString(
                R.plurals.product_review_submission_time_months_ago,
                submissionTime.months,
                submissionTime.months
            )

        is ProductReview.SubmissionTime.YearsAgo ->
            LocalContext.current.resources.getQuantityString(
                R.plurals.product_review_submission_time_years_ago,
                submissionTime.years,
                submissionTime.years
            )

        else -> ""
    }

    Text(
        text = submissionTimeText,
        modifier = Modifier.testTag("product_review_submission_time"),
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun FeedbackCounter(positive: Int, total: Int) {
    // With positive = 3 and total = 5 the counter shows, with the plural form chosen by total 5
    // and both numbers as format arguments. With positive = 0 or positive = 6 and total = 5,
    // nothing is drawn, not even the top padding.
    if (positive > 0 && total > 0 && positive <= total) {
        Text(
            modifier = Modifier
                .padding(top = 20.dp)
                .testTag("product_review_feedback_counter"),
            text = pluralStringResource(R.plurals.product_review_feedback_counter, total, positive, total),
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
