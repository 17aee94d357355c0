package de.ralmetra.app.android.purchase;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.coupon.RedeemedCouponManager;

/**
 * Static helpers that assign fields directly, so the target fields must stay non-private.
 * injectPicasso writes into RedeemedCouponAdapter, as its signature annotation states.
 */
@DaggerGenerated
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {

    @InjectedFieldSignature("de.ralmetra.app.android.purchase.RedeemedCouponAdapter.picasso")
    public static void injectPicasso(final RedeemedCouponAdapter instance, final Picasso picasso) {
        instance.picasso = picasso;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.purchase.PurchaseActivity.redeemedCouponManager")
    public static void injectRedeemedCouponManager(final PurchaseActivity instance,
                                                   final RedeemedCouponManager redeemedCouponManager) {
        instance.redeemedCouponManager = redeemedCouponManager;
    }

}
