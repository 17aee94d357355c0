package de.ralmetra.app.android.business.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a ProductSearchResultFactoryImpl via
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSearchResultFactoryImpl_Factory implements Factory<ProductSearchResultFactoryImpl> {
  @Override
  public ProductSearchResultFactoryImpl get() {
    throw null;
  }
}
