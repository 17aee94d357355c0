package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController.Tab
import de.ralmetra.tracking.Tracking
import io.reactivex.Single
import javax.inject.Inject
import io.reactivex.internal.operators.single.SingleFromCallable

class CatalogDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(
    host = "catalog",
    tracking = tracking,
) {
    /**
     * Ignores the path and always opens the catalog (in the start tab). SingleFromCallable starts the activity
     * only on subscription, then reports true.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> {
        return SingleFromCallable {
            context.startActivity(MainActivity.createIntentForTab(context, Tab.START, R.id.blaetterkatalog, true))
            true
        }
    }
}
