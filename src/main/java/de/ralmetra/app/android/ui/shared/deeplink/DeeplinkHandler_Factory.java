package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DeeplinkHandler_Factory implements Factory<DeeplinkHandler> {
  @Override
  public final DeeplinkHandler get() {
    throw null;
  }
}
