/*
 * Dagger factory for ProductSearchResultV2FactoryImpl, which takes no dependencies. get() and the
 * static newInstance both call its no-argument constructor, and create returns a new factory.
 */
package de.ralmetra.app.android.business.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Sharing one instance depends on the component honouring the Singleton scope, since get() builds
 * a new object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSearchResultV2FactoryImpl_Factory implements Factory<ProductSearchResultV2FactoryImpl> {
  public ProductSearchResultV2FactoryImpl_Factory() {
  }

  @Override
  public ProductSearchResultV2FactoryImpl get() {
    return newInstance();
  }

  public static ProductSearchResultV2FactoryImpl_Factory create() {
    return new ProductSearchResultV2FactoryImpl_Factory();
  }

  public static ProductSearchResultV2FactoryImpl newInstance() {
    return new ProductSearchResultV2FactoryImpl();
  }
}
