package de.ralmetra.app.android.domain.product;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, unqualified Dagger binding for GetMatchingCoupons; the scope and qualifier metadata
 * are empty.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMatchingCoupons_Factory implements Factory<GetMatchingCoupons> {
  @Override
  public final GetMatchingCoupons get() {
    throw null;
  }
}
