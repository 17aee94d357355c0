package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ProductSearchResultDeeplink_ByEanList_Factory implements Factory<ProductSearchResultDeeplink.ByEanList> {
  @Override
  public final ProductSearchResultDeeplink.ByEanList get() {
    throw null;
  }
}
