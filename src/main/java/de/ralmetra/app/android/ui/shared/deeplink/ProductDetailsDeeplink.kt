/*
 * Handles the "product" host by running a DeeplinkLaunchTask with kind 3 and this deeplink.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import io.reactivex.Single
import javax.inject.Inject
import de.ralmetra.tracking.Tracking
import io.reactivex.internal.operators.single.SingleFromCallable

/**
 * Deeplinks to product details screen.
 */
class ProductDetailsDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink(host = "product", tracking = tracking) {

    /**
     * The path is not passed on. SingleFromCallable runs the task only when subscribed.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> =
        SingleFromCallable(DeeplinkLaunchTask(3, context, this))
}
