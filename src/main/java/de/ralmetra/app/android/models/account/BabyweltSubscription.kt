/*
 * Models the state of an account's Babywelt subscription as a sealed, parcelable hierarchy, so a
 * `when` can cover each case exhaustively.
 */
package de.ralmetra.app.android.models.account

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Babywelt subscription.
 */
sealed interface BabyweltSubscription : Parcelable {

    /**
     * Shared across all cases so callers can read it without matching; it is null for Absent and
     * NoPermission, always set for Active, and optional for Expired.
     */
    val expiryDate: LocalDate?

    /**
     * No subscription.
     */
    @Parcelize
    data object Absent : BabyweltSubscription {
        override val expiryDate: LocalDate? = null
    }

    /**
     * No permission to access the subscription.
     */
    @Parcelize
    data object NoPermission : BabyweltSubscription {
        override val expiryDate: LocalDate? = null
    }

    /**
     * Active subscription.
     */
    @Parcelize
    data class Active(
        override val expiryDate: LocalDate,
    ) : BabyweltSubscription

    /**
     * Expired subscription.
     */
    @Parcelize
    data class Expired(
        override val expiryDate: LocalDate?,
    ) : BabyweltSubscription
}
