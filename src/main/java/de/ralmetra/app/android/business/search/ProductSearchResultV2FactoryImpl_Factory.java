package de.ralmetra.app.android.business.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which the object graph asks for a ProductSearchResultV2FactoryImpl via
 * get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSearchResultV2FactoryImpl_Factory implements Factory<ProductSearchResultV2FactoryImpl> {
  @Override
  public ProductSearchResultV2FactoryImpl get() {
    throw null;
  }
}
