/*
 * Decodes a JSON subscription status, read from the "subscriptionStatus" key, into one of four
 * enum states.
 */
package de.ralmetra.app.web.newsletter.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionStatusDto(
    @SerialName("subscriptionStatus") val status: Status,
) {
    /**
     * JSON names come from the SerialName annotations; value repeats each string for code that
     * needs it.
     */
    enum class Status(val value: String) {
        @SerialName("subscribed")
        SUBSCRIBED("subscribed"),

        @SerialName("not_subscribed")
        NOT_SUBSCRIBED("not_subscribed"),

        @SerialName("pending")
        PENDING("pending"),

        @SerialName("unknown")
        UNKNOWN("unknown"),
    }
}
