package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponDisplayModelFactory_Factory implements Factory<CouponDisplayModelFactory> {
  @Override
  public final CouponDisplayModelFactory get() {
    // Returns a new instance on every call; no caching or scoping is applied here.
    return new CouponDisplayModelFactory();
  }

  public static final class InstanceHolder {
  }
}
