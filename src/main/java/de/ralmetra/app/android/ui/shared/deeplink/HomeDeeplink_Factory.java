package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeDeeplink_Factory implements Factory<HomeDeeplink> {
  @Override
  public final HomeDeeplink get() {
    throw null;
  }
}
