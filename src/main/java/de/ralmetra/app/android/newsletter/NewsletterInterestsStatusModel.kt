/*
 * Carries the newsletter interests read from the server together with the subscription status kept
 * by NewsletterStatusModel. fromServer is the conversion point: it keeps only the first interests
 * entry as an Optional and maps the raw status value to a SubscriptionStatus through byValue.
 */
package de.ralmetra.app.android.newsletter

import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterestsStatus
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus.SubscriptionStatus

class NewsletterInterestsStatusModel(
        val newsletterInterests: Optional<NewsletterInterests>,
        subscriptionStatus: SubscriptionStatus
) : NewsletterStatusModel(subscriptionStatus) {

    companion object {
        /**
         * The server's first interests entry (absent when the list is null or empty) with its
         * subscription status.
         */
        @JvmStatic
        fun fromServer(status: NewsletterInterestsStatus): NewsletterInterestsStatusModel =
                NewsletterInterestsStatusModel(
                        status.newsletterInterests?.let { Optional.firstOf(it) } ?: Optional.empty(),
                        SubscriptionStatus.byValue(status.subscriptionStatus))
    }
}
