package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CouponListItemView_MembersInjector implements MembersInjector<CouponListItemView> {
  /**
   * Leaves the instance untouched; no fields are assigned.
   */
  @Override
  public void injectMembers(CouponListItemView instance) {
  }
}
