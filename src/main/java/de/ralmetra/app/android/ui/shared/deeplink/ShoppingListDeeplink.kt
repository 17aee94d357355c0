package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Intent
import de.ralmetra.tracking.Tracking

/**
 * There is no resolve override, so resolution relies on the base class and intentFactory.
 */
class ShoppingListDeeplink(
    host: String,
    intentFactory: (String) -> Pair<Intent?, Intent?>,
    tracking: Tracking,
    requiredParams: Int
) : Deeplink(host, intentFactory, tracking, requiredParams)
