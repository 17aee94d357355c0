package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Opens the start tab through the intentFactory; resolve is not overridden.
 */
class HomeDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "home",
    intentFactory = { context ->
        context.startActivity(MainActivity.newTabIntent(context, MainNavigationController.Tab.START))
        true
    },
    tracking = tracking
)
