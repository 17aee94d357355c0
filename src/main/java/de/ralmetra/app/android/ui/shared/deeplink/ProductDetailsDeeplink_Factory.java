package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductDetailsDeeplink_Factory implements Factory<ProductDetailsDeeplink> {
  @Override
  public final ProductDetailsDeeplink get() {
    throw null;
  }
}
