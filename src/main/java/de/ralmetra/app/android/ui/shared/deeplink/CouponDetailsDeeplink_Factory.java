package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponDetailsDeeplink_Factory implements Factory<CouponDetailsDeeplink> {
  @Override
  public final CouponDetailsDeeplink get() {
    throw null;
  }
}
