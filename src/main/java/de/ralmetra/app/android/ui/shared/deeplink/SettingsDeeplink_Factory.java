package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SettingsDeeplink_Factory implements Factory<SettingsDeeplink> {
  @Override
  public final SettingsDeeplink get() {
    throw null;
  }
}
