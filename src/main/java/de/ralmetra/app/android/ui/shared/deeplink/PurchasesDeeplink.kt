package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import io.reactivex.Single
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

    override fun resolve(context: Context, path: String): Single<Boolean> =
        Deeplink.resolveMatchingPath(Path.entries.toTypedArray(), path) {
            // Every path opens the purchases screen (in the "more" tab). Unlike the search result
            // deeplinks, it opens with scanning enabled. The store receipts are selected except for
            // the online path (NO_PATH is handled like STORE, as the compiled ContextBoundCallback kind 14 does).
            Single.fromCallable {
                context.startActivity(
                    MainActivity.createIntentForTab(context, MainNavigationController.Tab.MORE, R.id.purchases, canScanCode = true)
                        .putExtra("isStoreReceiptsSelected", it != Path.ONLINE)
                )
                true
            }
        }

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        STORE("/store"),
        ONLINE("/online");
    }
}
