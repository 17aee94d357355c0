package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CouponsDeeplink_Factory implements Factory<CouponsDeeplink> {
  @Override
  public final CouponsDeeplink get() {
    throw null;
  }
}
