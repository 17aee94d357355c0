/*
 * Status reply that also carries the newsletter interests, and that list may be null.
 */
package de.ralmetra.app.android.webservices.model.newsletter

class NewsletterInterestsStatus(
        val newsletterInterests: List<NewsletterInterests>?,
        subscriptionStatus: String?
) : NewsletterStatus(subscriptionStatus)
