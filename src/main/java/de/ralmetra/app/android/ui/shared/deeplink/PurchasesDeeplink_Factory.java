package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PurchasesDeeplink_Factory implements Factory<PurchasesDeeplink> {
  @Override
  public final PurchasesDeeplink get() {
    throw null;
  }
}
