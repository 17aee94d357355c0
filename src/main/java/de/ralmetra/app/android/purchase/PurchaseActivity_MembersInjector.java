/*
 * Sets PurchaseActivity's coupon manager: injectMembers takes one instance from the provider and
 * passes it to the static injectRedeemedCouponManager. The class also holds injectPicasso, a
 * static helper that writes the Picasso field of a RedeemedCouponAdapter rather than of the
 * activity, and RedeemedCouponAdapter_MembersInjector calls it. Both helpers are direct field
 * writes that rely on package access.
 */
package de.ralmetra.app.android.purchase;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.coupon.RedeemedCouponManager;

@DaggerGenerated
public final class PurchaseActivity_MembersInjector implements MembersInjector<PurchaseActivity> {
    /**
     * Asked once per injectMembers call; whether repeated calls get one shared manager is up to
     * the provider.
     */
    private final Provider<RedeemedCouponManager> redeemedCouponManagerProvider;

    public PurchaseActivity_MembersInjector(Provider<RedeemedCouponManager> redeemedCouponManagerProvider) {
        this.redeemedCouponManagerProvider = redeemedCouponManagerProvider;
    }

    public static MembersInjector<PurchaseActivity> create(Provider<RedeemedCouponManager> redeemedCouponManagerProvider) {
        return new PurchaseActivity_MembersInjector(redeemedCouponManagerProvider);
    }

    @Override
    public void injectMembers(PurchaseActivity instance) {
        injectRedeemedCouponManager(instance, redeemedCouponManagerProvider.get());
    }

    /**
     * Takes the adapter, not the activity, as its instance; the annotation string names the
     * adapter field that it writes.
     */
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
