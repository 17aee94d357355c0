package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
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
     * Ignores the path and opens the catalog of the link's url (DeeplinkLaunchTask 0: only on an allowed host) in the
     * start tab. SingleFromCallable starts the activity only on subscription.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> =
        SingleFromCallable(DeeplinkLaunchTask(this, context, 0))
}
