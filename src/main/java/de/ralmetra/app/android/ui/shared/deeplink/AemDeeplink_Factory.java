package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AemDeeplink_Factory implements Factory<AemDeeplink> {
  @Override
  public final AemDeeplink get() {
    throw null;
  }
}
