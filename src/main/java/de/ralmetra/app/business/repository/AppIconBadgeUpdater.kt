package de.ralmetra.app.business.repository

import android.content.Context

/**
 * Declares no body; the Context is only kept as a private property.
 */
class AppIconBadgeUpdater(
    private val context: Context,
)
