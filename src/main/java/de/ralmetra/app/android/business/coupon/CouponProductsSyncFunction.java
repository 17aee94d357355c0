/*
 * RxJava function that takes a Retrofit response carrying a product map and hands that map to the
 * coupon manager's compat layer for syncing, returning whatever that sync call produces.
 */
package de.ralmetra.app.android.business.coupon;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlinx.coroutines.rx2.RxCompletableKt;

import retrofit2.Response;

public final class CouponProductsSyncFunction implements Function {

    public final CouponManager couponManager;

    public CouponProductsSyncFunction(CouponManager couponManager) {
        this.couponManager = couponManager;
    }

    @Override
    public final Object apply(Object obj) {
        // The response's body must hold a Map or the cast throws ClassCastException.
        Map products = (Map) ((Response) obj).body();
        // The compat layer is fetched from the manager on each apply rather than cached in a
        // field.
        CouponManagerCompat couponManagerCompat = couponManager.getCouponManagerCompat();
        // A response with no body yields null, which is passed on to the sync call unchanged.
        return couponManagerCompat.syncCouponsProducts(products);
    }
}
