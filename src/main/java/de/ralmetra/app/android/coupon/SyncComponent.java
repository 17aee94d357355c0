/*
 * Declares the coupon sync calls: two that return a Maybe and one Single telling whether a sync is
 * needed.
 */
package de.ralmetra.app.android.coupon;

import io.reactivex.Maybe;
import io.reactivex.Single;

public interface SyncComponent {

    Maybe<?> syncCoupons(boolean forceFullSync);

    Maybe<?> syncWithOptions(boolean complete, boolean considerHint);

    Single<Boolean> checkSyncNeeded(boolean force);
}
