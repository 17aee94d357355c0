package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Intent
import de.ralmetra.tracking.Tracking

/**
 * Represents a deeplink handler for scanner feature.
 */
class ScannerDeeplink(
    host: String,
    intentFactory: (String) -> Pair<Intent?, Intent?>,
    tracking: Tracking,
    requiredParams: Int
) : Deeplink(host, intentFactory, tracking, requiredParams)
