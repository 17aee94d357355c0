package com.lorrilix.core.user.feedback

/**
 * With RatingOnly, the rating is sent with null written feedback.
 */
sealed class UserRatingSubmissionContent {

    /** The user only provided the rating, no additional textual feedback */
    object RatingOnly : UserRatingSubmissionContent()

    /** The user provided the rating and additional textual feedback */

    data class RatingAndWrittenFeedback(val feedback: String) : UserRatingSubmissionContent()
}
