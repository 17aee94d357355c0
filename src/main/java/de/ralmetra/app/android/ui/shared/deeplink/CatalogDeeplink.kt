package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFromCallable

class CatalogDeeplink(
    host: String,
    initData: (Deeplink.() -> Unit)?,
    tracking: Tracking,
    flags: Int,
) : Deeplink(
    host,
    initData,
    tracking,
    flags,
) {
    /**
     * Ignores the path and always opens the catalog tab. SingleFromCallable starts the activity
     * only on subscription, then reports true.
     */
    override fun resolve(context: Context, path: String?): Single<Boolean> {
        return SingleFromCallable {
            context.startActivity(MainActivity.createIntentForTab(context, Tab.CATALOG, null, true))
            true
        }
    }
}
