/*
 * Request body carrying legal text ids, an integer context and the subscriber IP string.
 */
package de.ralmetra.app.android.web.newsletter.models

class SaveBabyweltNewsletterSubscriptionsRequest(
    val legalTexts: List<Long>,
    val context: Int,
    val subscriptionIp: String
)
