package de.ralmetra.app.android.newsletter

import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterInterests
import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus.SubscriptionStatus

/**
 * Pairs a subscription status with interests that may be absent. loadState treats absent interests
 * as a loading failure.
 */
class NewsletterInterestsStatusModel(
        val newsletterInterests: Optional<NewsletterInterests>,
        subscriptionStatus: SubscriptionStatus
) : NewsletterStatusModel(subscriptionStatus)
