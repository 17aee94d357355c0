package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory that builds a CouponDetailsDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponDetailsDeeplink_Factory implements Factory<CouponDetailsDeeplink> {

  @Override
  public CouponDetailsDeeplink get() {
    return newInstance();
  }

  public static CouponDetailsDeeplink_Factory create() {
    return new CouponDetailsDeeplink_Factory();
  }

  public static CouponDetailsDeeplink newInstance() {
    return new CouponDetailsDeeplink();
  }
}
