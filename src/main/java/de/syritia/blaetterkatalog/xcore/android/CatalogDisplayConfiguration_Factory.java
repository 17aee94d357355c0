/*
 * Supplies CatalogDisplayConfiguration objects for dependency injection: create() hands out one
 * shared factory, while get(), provideInstance() and newCatalogDisplayConfiguration() each build a
 * fresh configuration with no listener and a zero size.
 */
package de.syritia.blaetterkatalog.xcore.android;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatalogDisplayConfiguration_Factory implements Factory<CatalogDisplayConfiguration> {
  private static final CatalogDisplayConfiguration_Factory INSTANCE = new CatalogDisplayConfiguration_Factory();

  @Override
  public CatalogDisplayConfiguration get() {
    return provideInstance();
  }

  public static CatalogDisplayConfiguration_Factory create() {
    return INSTANCE;
  }

  public static CatalogDisplayConfiguration provideInstance() {
    return new CatalogDisplayConfiguration();
  }

  public static CatalogDisplayConfiguration newCatalogDisplayConfiguration() {
    return new CatalogDisplayConfiguration();
  }
}
