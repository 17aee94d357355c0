package de.ralmetra.app.android.domain.wallet;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class GetWalletContent_Factory implements Factory<GetWalletContent> {
  @Override
  public final GetWalletContent get() {
    throw null;
  }
}
