package de.ralmetra.app.android.domain.coupons;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetCoupon, per its empty scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCoupon_Factory implements Factory<GetCoupon> {
  @Override
  public final GetCoupon get() {
    throw null;
  }
}
