package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CartDeeplink_Factory implements Factory<CartDeeplink> {
  @Override
  public final CartDeeplink get() {
    throw null;
  }
}
