package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names no scope, so this provider of CouponPresenterFactoryImpl is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponPresenterFactoryImpl_Factory implements Factory<CouponPresenterFactoryImpl> {
  @Override
  public final CouponPresenterFactoryImpl get() {
    throw null;
  }
}
