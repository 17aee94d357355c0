package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Opens the more tab through the intentFactory; resolve is not overridden.
 */
class MoreDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "more",
    intentFactory = { context ->
        context.startActivity(MainActivity.newTabIntent(context, MainNavigationController.Tab.MORE))
        true
    },
    tracking = tracking
)
