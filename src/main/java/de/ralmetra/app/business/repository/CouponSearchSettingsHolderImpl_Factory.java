package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for CouponSearchSettingsHolderImpl, which is built without constructor arguments.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings("ALL")
public final class CouponSearchSettingsHolderImpl_Factory implements Factory<CouponSearchSettingsHolderImpl> {
  /**
   * Returns a new holder on every call, so settings are not shared through this method.
   */
  @Override
  public final CouponSearchSettingsHolderImpl get() {
    return new CouponSearchSettingsHolderImpl();
  }

  public static final class InstanceHolder {
  }
}
