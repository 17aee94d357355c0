package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CmsDeeplink_Factory implements Factory<CmsDeeplink> {
  @Override
  public final CmsDeeplink get() {
    throw null;
  }
}
