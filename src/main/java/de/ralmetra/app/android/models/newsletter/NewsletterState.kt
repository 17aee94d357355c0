/*
 * Pairs whether subscribing is allowed with the current subscription status; as a data class it
 * gets equals, hashCode, toString and copy generated.
 */
package de.ralmetra.app.android.models.newsletter

data class NewsletterState(
    val canSubscribe: Boolean,
    val subscription: NewsletterSubscription
)
