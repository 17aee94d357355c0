package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ActionDeeplink_Factory implements Factory<ActionDeeplink> {
  @Override
  public final ActionDeeplink get() {
    throw null;
  }
}
