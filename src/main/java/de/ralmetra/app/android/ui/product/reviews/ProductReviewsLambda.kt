package de.ralmetra.app.android.ui.product.reviews

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import de.ralmetra.android.ui.designsystem.RsmTextButton
import de.ralmetra.app.android.models.product.ProductReview
import de.ralmetra.app.android.models.product.ProductReviewsSummary
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

/**
 * kind selects the body and target is cast to the type that branch needs; a mismatched pair throws
 * ClassCastException when composed. Any kind above 5 falls through to the feedback counter.
 */
class ProductReviewsLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {

    // The leading value is not used; only kind and target are kept
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int, kind: Int, target: Any) : this(target, kind)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // ProductReviewsFragment content: collects the UI state and binds the view model callbacks
                val fragment = target as ProductReviewsFragment
                // The state is collected with the lifecycle, so updates are only read while the
                // fragment is at least STARTED.
                ProductReviewsScreen(
                    uiState = fragment.viewModel.uiState.collectAsStateWithLifecycle().value,
                    timeProvider = fragment.timeProvider,
                    onRetry = fragment.viewModel::onRetry,
                    onLoadNextPage = fragment.viewModel::loadNextPage,
                    onFilterRatings = fragment.viewModel::onFilterRatings,
                    onResetRatingFilter = fragment.viewModel::onResetRatingFilter,
                    onSortingSelected = fragment.viewModel::onSortingSelected,
                )
            }

            1 -> {
                // restarts ProductReviewBadge for the captured badge
                ProductReviewBadge(badge = target as ProductReview.Badge)
            }

            2 -> {
                // restarts SubmissionTimeText for the captured submission time
                SubmissionTimeText(submissionTime = target as ProductReview.SubmissionTime)
            }

            // remember has no key here, so the first handler is kept across recompositions even if
            // a different state object is later passed in.
            3 -> {
                // text button whose click handler captures the state
                RsmTextButton(
                    text = stringResource(id = 2132018303),
                    onClick = remember { CouponGalleryUpdate(target as MutableState<Boolean>, 4) },
                )
            }

            4 -> {
                // restarts ErrorState with the captured retry callback
                ErrorState(onRetry = target as () -> Unit)
            }

            5 -> {
                // restarts HighlightedReviewsSection for the captured highlighted reviews
                HighlightedReviewsSection(highlightedReviews = target as ProductReviewsSummary.HighlightedReviews)
            }

            else -> {
                // feedback counter of the captured review
                val review = target as ProductReview
                // Both counts come from the same review, so the positive count is shown against
                // the total.
                FeedbackCounter(
                    positiveFeedbackCount = review.positiveFeedbackCount,
                    feedbackCount = review.totalFeedbackCount,
                )
            }
        }
    }
}
