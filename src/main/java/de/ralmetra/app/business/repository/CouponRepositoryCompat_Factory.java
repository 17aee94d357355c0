package de.ralmetra.app.business.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponRepositoryCompat_Factory implements Factory<CouponRepositoryCompat> {
  @Override
  public CouponRepositoryCompat get() {
    throw null;
  }
}
