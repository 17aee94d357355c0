/*
 * Dagger members injector for CouponListItemView; injectMembers throws a NullPointerException when
 * given a null instance.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CouponListItemView_MembersInjector implements MembersInjector<CouponListItemView> {

  @Override
  public void injectMembers(CouponListItemView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
  }
}
