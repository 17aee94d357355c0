/*
 * Holds a raw subscription status string and maps such strings onto a fixed enum, falling back to
 * UNKNOWN for anything unrecognised.
 */
package de.ralmetra.app.android.web.newsletter.models

open class NewsletterStatus(
    val subscriptionStatus: String?
) {
    enum class SubscriptionStatus(val value: String) {
        SUBSCRIBED("subscribed"),
        NOT_SUBSCRIBED("not_subscribed"),
        PENDING("pending"),

        /**
         * Fallback returned by [byValue] for values the client does not know.
         */
        UNKNOWN("unknown");

        companion object {
            /**
             * The comparison is exact and case-sensitive against each constant's value, so null,
             * "Subscribed" or any unlisted string all yield UNKNOWN.
             */
            @JvmStatic
            fun byValue(value: String?): SubscriptionStatus =
                values().firstOrNull { value == it.value } ?: UNKNOWN
        }
    }
}
