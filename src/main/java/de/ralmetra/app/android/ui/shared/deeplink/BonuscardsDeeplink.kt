package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController

/**
 * Deeplink implementation for bonus cards
 */
@Deprecated("")
class BonuscardsDeeplink :
    Deeplink(
        path = "bonuscards",
        createTabAction = { context ->
            MainActivity.createSubNavigationIntent(
                context = context,
                tab = MainNavigationController.Tab.MORE,
                subNavigationFragmentId = R.id.open_bonuscards,
                autoNavigate = false
            )
        }
    )
