/*
 * Converts a review from the Bazaarvoice SDK into the app's ProductReview model.
 */
package de.ralmetra.app.business.factory

import javax.inject.Inject
import com.bazaarvoice.bvandroidsdk.Review

import de.ralmetra.app.android.models.product.ProductReview

class ProductReviewFactory @Inject constructor() {
    /**
     * The rating is reduced with toInt, and a missing feedback count becomes 0, so the model
     * cannot tell "none" from "not reported".
     */
    fun toProductReview(review: Review): ProductReview =
        ProductReview(
            id = review.id,
            rating = review.rating.toInt(),
            userNickname = review.userNickname,
            title = review.title,
            text = review.reviewText,
            submissionTime = review.submissionDate.toSubmissionTime(),
            badges = review.badgeList.toBadges(),
            positiveFeedbackCount = review.totalPositiveFeedbackCount?.toInt() ?: 0,
            negativeFeedbackCount = review.totalNegativeFeedbackCount?.toInt() ?: 0,
            totalFeedbackCount = review.totalFeedbackCount?.toInt() ?: 0
        )
}
