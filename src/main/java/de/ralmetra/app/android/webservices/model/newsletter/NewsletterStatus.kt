/*
 * Base type for replies that hold the raw subscription status string, and the nested enum maps
 * that string to a fixed status.
 */
package de.ralmetra.app.android.webservices.model.newsletter

open class NewsletterStatus(val subscriptionStatus: String?) {

    enum class SubscriptionStatus(val value: String) {
        SUBSCRIBED("subscribed"),
        NOT_SUBSCRIBED("not_subscribed"),
        PENDING("pending"),
        UNKNOWN("unknown");

        companion object {
            @JvmStatic
            fun byValue(subscriptionStatus: String?): SubscriptionStatus {
                // A null or unmatched string, such as "active", resolves to UNKNOWN rather than
                // throwing.
                return values().firstOrNull { it.value == subscriptionStatus } ?: UNKNOWN
            }
        }

    }

}
