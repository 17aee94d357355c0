package com.lorrilix.core.user.feedback

/**
 * A rating is submitted only once the completion is invoked; if it is never called, the rating is
 * dropped.
 */
interface UserRatingHandler {
    /**
     *   Gets called whenever the user wants to provide feedback.
     *   @param rating Rating provided by the user.
     *   @param ratingSubmissionHandler The completion to be called, passing in the corresponding UserRatingSubmissionContent.
     */
    fun handleUserRating(rating: UserRating, ratingSubmissionHandler: (UserRatingSubmissionContent) -> Unit)
}
