package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WalletDeeplink_Factory implements Factory<WalletDeeplink> {
  @Override
  public final WalletDeeplink get() {
    throw null;
  }
}
