package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShoppingListDeeplink_Factory implements Factory<ShoppingListDeeplink> {
  @Override
  public final ShoppingListDeeplink get() {
    throw null;
  }
}
