package de.ralmetra.app.android.ui.shared.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scoped as javax.inject.Singleton, so the owning component shares one ProductSearchResultDeeplink
 * instead of calling get() for every request.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class ProductSearchResultDeeplink_Factory implements Factory<ProductSearchResultDeeplink> {
  @Override
  public ProductSearchResultDeeplink get() {
    throw null;
  }
}
