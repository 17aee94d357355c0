package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names no scope, so this CouponPresenter provider is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  @Override
  public final CouponPresenter get() {
    throw null;
  }
}
