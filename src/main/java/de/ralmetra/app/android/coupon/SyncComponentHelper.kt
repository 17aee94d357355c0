package de.ralmetra.app.android.coupon

import io.reactivex.Maybe

/**
 * The shared sync path of the [SyncComponent]s: a component syncs only when it reports that a
 * sync is needed; otherwise the result completes empty.
 */
object SyncComponentHelper {

    @JvmStatic
    fun syncWithOptions(component: SyncComponent, force: Boolean, considerHint: Boolean): Maybe<*> =
        component.checkSyncNeeded(force)
            .flatMapMaybe { needed -> if (needed) component.syncCoupons(force) else Maybe.empty<Any>() }
}
