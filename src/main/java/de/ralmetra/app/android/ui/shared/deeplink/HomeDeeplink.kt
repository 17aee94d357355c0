package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.tracking.Tracking

/**
 * resolve is not overridden, so without an intentFactory opening yields false.
 */
class HomeDeeplink(
    host: String,
    intentFactory: ((Context) -> Boolean)? = null,
    tracking: Tracking,
) : Deeplink(
    host = host,
    intentFactory = intentFactory,
    tracking = tracking
)
