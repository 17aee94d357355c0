package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * There is no resolve override, so resolution relies on the base class and intentFactory, which
 * opens the shopping list tab.
 */
class ShoppingListDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "shoppinglist",
    intentFactory = { context ->
        context.startActivity(MainActivity.newTabIntent(context, MainNavigationController.Tab.SHOPPING_LIST))
        true
    },
    tracking = tracking
)
