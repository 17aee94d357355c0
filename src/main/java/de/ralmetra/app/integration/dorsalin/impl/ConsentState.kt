package de.ralmetra.app.integration.dorsalin.impl

import de.ralmetra.app.core.consent.Consent

/**
 * Snapshot of both consent states, read once at construction. Later consent changes need a new
 * instance.
 */
internal class ConsentState(consent: Consent) {
    val tracking = consent.getStateFor(ID_CONSENT_TRACKING)
    val pushNotifications = consent.getStateFor(ID_CONSENT_PUSH_NOTIFICATIONS)

    /**
     * Value equality lets callers tell whether either consent state changed between two snapshots.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsentState) return false

        if (tracking != other.tracking) return false
        if (pushNotifications != other.pushNotifications) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tracking.hashCode()
        result = 31 * result + pushNotifications.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConsentState(tracking=$tracking, pushNotifications=$pushNotifications)"
    }

    enum class Action {
        /** Resyncing consent is postponed. */
        Postpone,

        /** Dorsalin must be initialized or flushed. */
        Initialize,

        /** Dorsalin must be stopped or anonymized. */
        Stop
    }

    companion object {
        /** ID of the tracking consent record. */
        const val ID_CONSENT_TRACKING = "zYiZWJpzCbP745"

        /** ID of the push notification messages consent record. */
        const val ID_CONSENT_PUSH_NOTIFICATIONS = "WXKUvDElaD_J_G"
    }
}
