package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.tracking.Tracking
import io.reactivex.internal.operators.single.SingleFromCallable

/**
 * Deeplinks to product details screen.
 */
class ProductDetailsDeeplink(
    host: String,
    intentFactory: (String) -> Pair<Intent, Intent?>,
    tracking: Tracking,
    requiredParams: Int
) : Deeplink(host, intentFactory, tracking, requiredParams) {

    /**
     * The path is ignored. DeeplinkLaunchTask with selector 3 runs only when the returned Single
     * is subscribed.
     */
    override fun resolve(context: Context, path: String) =
        SingleFromCallable(DeeplinkLaunchTask(3, context, this))
}
