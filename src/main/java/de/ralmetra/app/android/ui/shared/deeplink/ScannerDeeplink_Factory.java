package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScannerDeeplink_Factory implements Factory<ScannerDeeplink> {
  @Override
  public final ScannerDeeplink get() {
    throw null;
  }
}
