/*
 * Request body that saves subscriptions by legal-text IDs, a numeric context and the client IP.
 */
package de.ralmetra.app.android.webservices.model.newsletter

class SaveBabyweltNewsletterSubscriptionsRequest(
        val legalTexts: List<Long>,
        val context: Int,
        val subscriptionIp: String
)
