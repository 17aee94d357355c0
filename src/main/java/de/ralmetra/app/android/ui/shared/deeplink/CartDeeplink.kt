package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Adds no behaviour of its own; everything comes from Deeplink. Its intentFactory opens the cart.
 */
class CartDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "cart",
    intentFactory = { context ->
        context.startActivity(MainActivity.createIntentForTab(context, MainNavigationController.Tab.SHOPPING, R.id.cart))
        true
    },
    tracking = tracking,
)
