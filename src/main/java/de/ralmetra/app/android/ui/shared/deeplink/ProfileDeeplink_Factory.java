package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProfileDeeplink_Factory implements Factory<ProfileDeeplink> {
  @Override
  public final ProfileDeeplink get() {
    throw null;
  }
}
