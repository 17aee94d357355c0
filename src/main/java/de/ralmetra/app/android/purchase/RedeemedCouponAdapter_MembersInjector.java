/*
 * Supplies the adapter's Picasso instance from a provider on each injectMembers call, using a
 * static helper in another class of the same package.
 */
package de.ralmetra.app.android.purchase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import javax.inject.Provider;

import com.squareup.picasso.Picasso;

/**
 * The adapter's picasso field is assigned by
 * PurchaseActivity_MembersInjector.injectPicasso.
 */
@DaggerGenerated
public final class RedeemedCouponAdapter_MembersInjector implements MembersInjector<RedeemedCouponAdapter> {
  private final Provider<Picasso> picassoProvider;

  public RedeemedCouponAdapter_MembersInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<RedeemedCouponAdapter> create(Provider<Picasso> picassoProvider) {
    return new RedeemedCouponAdapter_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(RedeemedCouponAdapter instance) {
    // The provider is asked once per call, and the instance is written to the adapter's
    // package-visible field with no null check.
    PurchaseActivity_MembersInjector.injectPicasso(instance, picassoProvider.get());
  }
}
