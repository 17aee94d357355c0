package de.ralmetra.app.android.ui.coupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata names no scope, so this CouponsViewModel provider is unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CouponsViewModel_Factory implements Factory<CouponsViewModel> {
  @Override
  public final CouponsViewModel get() {
    throw null;
  }
}
