/*
 * Reply to adding a newsletter subscription, with a success flag and the raw subscription status.
 */
package de.ralmetra.app.android.webservices.model.newsletter

class AddBabyweltNewsletterResponse(val success: Boolean, subscriptionStatus: String?) : NewsletterStatus(subscriptionStatus)
