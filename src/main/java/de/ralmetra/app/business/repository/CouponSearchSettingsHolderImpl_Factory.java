/*
 * Dagger factory for CouponSearchSettingsHolderImpl with no dependencies. The Singleton scope
 * metadata records the scope for the component to enforce, but this class does not cache: create
 * and get both allocate anew on every call.
 */
package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings("ALL")
public final class CouponSearchSettingsHolderImpl_Factory implements Factory<CouponSearchSettingsHolderImpl> {
  public CouponSearchSettingsHolderImpl_Factory() {
  }

  @Override
  public CouponSearchSettingsHolderImpl get() {
    return newInstance();
  }

  public static CouponSearchSettingsHolderImpl_Factory create() {
    return new CouponSearchSettingsHolderImpl_Factory();
  }

  public static CouponSearchSettingsHolderImpl newInstance() {
    return new CouponSearchSettingsHolderImpl();
  }
}
