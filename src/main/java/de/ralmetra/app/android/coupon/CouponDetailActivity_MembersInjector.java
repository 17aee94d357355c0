/*
 * Dagger members injector for CouponDetailActivity; injectMembers rejects a null instance with a
 * NullPointerException.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CouponDetailActivity_MembersInjector implements MembersInjector<CouponDetailActivity> {

  @Override
  public void injectMembers(CouponDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
