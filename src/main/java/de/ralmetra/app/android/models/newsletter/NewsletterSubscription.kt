/*
 * Enumerates the subscription statuses that NewsletterState reports, including a pending one.
 */
package de.ralmetra.app.android.models.newsletter

enum class NewsletterSubscription {
    PENDING,
    SUBSCRIBED,
    NOT_SUBSCRIBED
}
