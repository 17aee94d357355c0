package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.tracking.Tracking
import javax.inject.Inject

/**
 * Deeplinks to purchases. The supported sub paths are listed in [Path].
 */
class PurchasesDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink("purchases", tracking = tracking) {

    override fun resolve(context: Context, path: String) =
        Deeplink.resolveMatchingPath(Path.entries.toTypedArray(), path) { resolvedPath ->
            val tab = if (resolvedPath == Path.ONLINE) {
                MainNavigationController.Tab.ONLINE_PURCHASES
            } else {
                MainNavigationController.Tab.PURCHASES
            }

            // Unlike the search result deeplinks, this tab opens with scanning enabled.
            MainActivity.createIntentForTab(context, tab, canScanCode = true)
        }

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        STORE("/store"),
        ONLINE("/online");
    }
}
