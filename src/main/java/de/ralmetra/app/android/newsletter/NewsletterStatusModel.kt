/*
 * Holds the subscription status shared by the newsletter status models.
 */
package de.ralmetra.app.android.newsletter

import de.ralmetra.app.android.webservices.model.newsletter.NewsletterStatus.SubscriptionStatus

open class NewsletterStatusModel(val subscriptionStatus: SubscriptionStatus)
