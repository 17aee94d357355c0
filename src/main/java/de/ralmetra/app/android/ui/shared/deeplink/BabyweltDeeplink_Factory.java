package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BabyweltDeeplink_Factory implements Factory<BabyweltDeeplink> {
  @Override
  public final BabyweltDeeplink get() {
    throw null;
  }
}
