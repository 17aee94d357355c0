/*
 * injectMembers leaves a CouponPresenter untouched; its @Inject fields are set when onCreate calls
 * the app component.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  @Override
  public void injectMembers(CouponPresenter instance) {
  }
}
