package de.ralmetra.app.android.ui.shared.deeplink

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Deeplink implementation for bonus cards
 */
@Deprecated("")
class BonuscardsDeeplink @Inject constructor(tracking: Tracking) :
    Deeplink(
        host = "bonuscards",
        intentFactory = { context ->
            context.startActivity(MainActivity.createSubNavigationIntent(
                context = context,
                tab = MainNavigationController.Tab.MORE,
                subNavigationFragmentId = R.id.open_bonuscards,
                autoNavigate = false
            ))
            true
        },
        tracking = tracking
    )
