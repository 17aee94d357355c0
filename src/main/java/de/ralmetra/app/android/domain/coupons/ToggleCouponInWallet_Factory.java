package de.ralmetra.app.android.domain.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for ToggleCouponInWallet; the scope and qualifier metadata
 * are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ToggleCouponInWallet_Factory implements Factory<ToggleCouponInWallet> {
  @Override
  public final ToggleCouponInWallet get() {
    throw null;
  }
}
