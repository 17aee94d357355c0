package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSearchResultDeeplink_ByQuery_Factory implements Factory<ProductSearchResultDeeplink.ByQuery> {
  @Override
  public final ProductSearchResultDeeplink.ByQuery get() {
    throw null;
  }
}
