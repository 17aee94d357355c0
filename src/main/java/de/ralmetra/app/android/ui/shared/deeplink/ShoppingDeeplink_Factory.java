package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShoppingDeeplink_Factory implements Factory<ShoppingDeeplink> {
  @Override
  public final ShoppingDeeplink get() {
    throw null;
  }
}
