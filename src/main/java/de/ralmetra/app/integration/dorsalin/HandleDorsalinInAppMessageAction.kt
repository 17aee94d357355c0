package de.ralmetra.app.integration.dorsalin

import android.content.Context

/**
 * Handles the URL of a clicked Dorsalin in-app message button.
 */
interface HandleDorsalinInAppMessageAction {
    /**
     * The url may be null, for example when a button carries no link.
     */
    fun handleInAppMessage(context: Context, url: String?)
}
