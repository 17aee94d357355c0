/*
 * Routes a user rating in one of two ways. Negative ratings, and positive ones when the settings
 * ask for a text prompt, open UserFeedbackFragment. Other positive ratings go straight to the
 * handler as RatingOnly.
 */
package com.lorrilix.core.user.feedback

import androidx.fragment.app.FragmentManager

import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.util.ContextProvider

class DefaultUserRatingHandler(private val fragmentManager: FragmentManager): UserRatingHandler {
    override fun handleUserRating(
        rating: UserRating,
        ratingSubmissionHandler: (UserRatingSubmissionContent) -> Unit
    ) {
        val context = ContextProvider.context
        if (!rating.isPositive || LorrilixSettings.from(context).positiveUserFeedbackShowsTextPrompt) {
            val dialogFragment = UserFeedbackFragment.newInstance(rating, ratingSubmissionHandler)
            // The fragment calls ratingSubmissionHandler itself when it is dismissed, so this
            // branch does not call it.
            dialogFragment.show(fragmentManager, UserFeedbackFragment.TAG)
        } else {
            ratingSubmissionHandler(UserRatingSubmissionContent.RatingOnly)
        }
    }
}
