package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MoreDeeplink_Factory implements Factory<MoreDeeplink> {
  @Override
  public final MoreDeeplink get() {
    throw null;
  }
}
