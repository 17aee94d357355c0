package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class WatchActiveCouponsInWallet_Factory implements Factory<WatchActiveCouponsInWallet> {
  @Override
  public final WatchActiveCouponsInWallet get() {
    throw null;
  }
}
