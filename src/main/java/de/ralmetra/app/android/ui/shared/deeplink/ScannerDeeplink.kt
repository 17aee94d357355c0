package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Represents a deeplink handler for scanner feature. Its intentFactory opens the start tab with
 * code scanning allowed.
 */
class ScannerDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "scanner",
    intentFactory = { context ->
        context.startActivity(
            MainActivity.createIntentForTab(context, MainNavigationController.Tab.START, canScanCode = true)
        )
        true
    },
    tracking = tracking,
)
