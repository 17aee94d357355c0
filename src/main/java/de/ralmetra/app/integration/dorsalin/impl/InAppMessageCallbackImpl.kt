/*
 * Receives Dorsalin in-app message events and reacts only to button clicks, passing the button's
 * URL to the injected handler. Shown, close and error events are ignored. Equality depends on the
 * handler and on the trackActions flag.
 */
package de.ralmetra.app.integration.dorsalin.impl

import android.content.Context
import com.dorsalin.sdk.models.InAppMessage
import com.dorsalin.sdk.models.InAppMessageButton
import com.dorsalin.sdk.models.InAppMessageCallback
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import timber.log.Timber

internal class InAppMessageCallbackImpl(
    private val handleDorsalinInAppMessageAction: HandleDorsalinInAppMessageAction
) : InAppMessageCallback {

    /**
     * Mutable and starts as true; it takes part in both equals and hashCode.
     */
    override var trackActions: Boolean = true

    override val overrideDefaultBehavior: Boolean
        get() = true

    override fun inAppMessageShown(message: InAppMessage, context: Context) {
        // Not interested
    }

    override fun inAppMessageClickAction(
        message: InAppMessage,
        button: InAppMessageButton,
        context: Context
    ) {
        Timber.d("InAppMessageClickAction called with message: %s, button: %s", message, button)
        // button.url may be null and is passed on unchanged, since the handler's parameter is
        // nullable.
        handleDorsalinInAppMessageAction.handleInAppMessage(context, button.url)
    }

    override fun inAppMessageCloseAction(
        message: InAppMessage,
        button: InAppMessageButton?,
        interacted: Boolean,
        context: Context
    ) {
        // Not interested
    }

    override fun inAppMessageError(message: InAppMessage?, errorMessage: String, context: Context) {
        // Not interested
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppMessageCallbackImpl) return false

        if (trackActions != other.trackActions) return false
        if (handleDorsalinInAppMessageAction != other.handleDorsalinInAppMessageAction) return false

        return true
    }

    override fun hashCode(): Int {
        // overrideDefaultBehavior is always true, so this term is the same for every instance and
        // keeps hashCode consistent with equals, which leaves it out.
        var result = overrideDefaultBehavior.hashCode()
        result = 31 * result + trackActions.hashCode()
        result = 31 * result + handleDorsalinInAppMessageAction.hashCode()
        return result
    }
}
