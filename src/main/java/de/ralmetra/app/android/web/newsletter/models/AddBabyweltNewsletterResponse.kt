/*
 * Response model that adds a success flag and passes the raw subscription status string up to
 * NewsletterStatus.
 */
package de.ralmetra.app.android.web.newsletter.models

class AddBabyweltNewsletterResponse(
    val success: Boolean,
    subscriptionStatus: String?
) : NewsletterStatus(subscriptionStatus)
