/*
 * Implements Dagger's MembersInjector for BaseCouponDetailActivity with an injectMembers that
 * leaves the instance unchanged.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BaseCouponDetailActivity_MembersInjector implements MembersInjector<BaseCouponDetailActivity> {

  @Override
  public void injectMembers(BaseCouponDetailActivity instance) {
  }
}
