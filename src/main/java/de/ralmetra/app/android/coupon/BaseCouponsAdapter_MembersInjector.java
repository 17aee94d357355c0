/*
 * Dagger members injector for BaseCouponsAdapter whose injectMembers sets no fields on its
 * instance.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BaseCouponsAdapter_MembersInjector implements MembersInjector<BaseCouponsAdapter> {
  @Override
  public void injectMembers(BaseCouponsAdapter instance) {
  }
}
