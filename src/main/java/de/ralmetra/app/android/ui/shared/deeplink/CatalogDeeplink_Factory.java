package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CatalogDeeplink_Factory implements Factory<CatalogDeeplink> {
  @Override
  public final CatalogDeeplink get() {
    throw null;
  }
}
