/*
 * Dagger factory for ProductSearchResultFactoryImpl, which takes no dependencies. get() and the
 * static newInstance both call its no-argument constructor, and create returns a new factory.
 */
package de.ralmetra.app.android.business.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The Singleton scope is applied by the component; get() itself returns a new object on every
 * call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductSearchResultFactoryImpl_Factory implements Factory<ProductSearchResultFactoryImpl> {
  public ProductSearchResultFactoryImpl_Factory() {
  }

  @Override
  public ProductSearchResultFactoryImpl get() {
    return newInstance();
  }

  public static ProductSearchResultFactoryImpl_Factory create() {
    return new ProductSearchResultFactoryImpl_Factory();
  }

  public static ProductSearchResultFactoryImpl newInstance() {
    return new ProductSearchResultFactoryImpl();
  }
}
