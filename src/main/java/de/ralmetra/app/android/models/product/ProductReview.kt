/*
 * One product review with its rating, optional texts, feedback counts, badges and a submission
 * time held as a relative age.
 */
package de.ralmetra.app.android.models.product

import kotlinx.collections.immutable.ImmutableSet

data class ProductReview(
    val id: String,
    val rating: Int,
    val userNickname: String?,
    val title: String?,
    val text: String?,
    val submissionTime: SubmissionTime,
    val badges: ImmutableSet<Badge>,
    val positiveFeedbackCount: Int,
    val negativeFeedbackCount: Int,
    val totalFeedbackCount: Int
) {

    /**
     * A review's age is either a count in one unit (hours, days, months or years), or Recently or
     * Invalid, which carry no count.
     */
    sealed interface SubmissionTime {

        data object Recently : SubmissionTime

        data object Invalid : SubmissionTime

        data class HoursAgo(
            val hours: Int
        ) : SubmissionTime

        data class DaysAgo(
            val days: Int
        ) : SubmissionTime

        data class MonthsAgo(
            val months: Int
        ) : SubmissionTime

        data class YearsAgo(
            val years: Int
        ) : SubmissionTime
    }

    enum class Badge {
        VERIFIED_PURCHASER,
        PRODUCT_TESTER,
        LOTTERY_PARTICIPANT,
    }
}
