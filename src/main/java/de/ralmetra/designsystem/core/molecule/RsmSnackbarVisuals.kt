/*
 * Describes a snackbar by a message and a SnackbarStyle. It never has an action label or a dismiss
 * action, and its duration is always short. Equality, hashing and toString are written by hand
 * over these values.
 */
package de.ralmetra.designsystem.core.molecule

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class RsmSnackbarVisuals(
    override val message: String,
    val style: SnackbarStyle,
) : SnackbarVisuals {
    /**
     * These three overrides are the same for every instance, so only message and style tell
     * instances apart.
     */
    override val actionLabel = null
    override val withDismissAction = false
    override val duration = SnackbarDuration.Short

    /**
     * Action label and dismiss flag are left out here because they are constant. Duration is
     * compared even though it is also constant.
     */
    override fun equals(other: Any?) =
        when {
            this === other -> true
            other is RsmSnackbarVisuals -> {
                message == other.message &&
                    style == other.style &&
                    duration == other.duration
            }

            else -> {
                false
            }
        }

    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + duration.hashCode()
        // On a null value Kotlin's hashCode yields 0, so this step adds nothing that could differ
        // between instances. That keeps hashCode consistent with equals.
        result = 31 * result + actionLabel.hashCode()
        result = 31 * result + withDismissAction.hashCode()
        return result
    }

    override fun toString(): String =
        "RsmSnackbarVisuals(message=$message, style=$style, duration=$duration, " +
            "actionLabel=$actionLabel, withDismissAction=$withDismissAction)"
}
