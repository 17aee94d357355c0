package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetCouponsInWallet_Factory implements Factory<GetCouponsInWallet> {
  @Override
  public final GetCouponsInWallet get() {
    throw null;
  }
}
