/*
 * Derives the catalog storage File from a base storage File. Each get() pulls the base from its
 * provider, hands it to XCoreAndroidUiModule.provideCatalogStoragePlace and returns the result
 * only if it is non-null.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory implements Factory<File> {
  /**
   * Resolved lazily, once per get(), so the base location is fetched only when a catalog place is
   * requested.
   */
  private final Provider<File> baseStoragePlaceProvider;

  public XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory(
      Provider<File> baseStoragePlaceProvider) {
    this.baseStoragePlaceProvider = baseStoragePlaceProvider;
  }

  @Override
  public File get() {
    return provideInstance(baseStoragePlaceProvider);
  }

  public static XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory create(
      Provider<File> baseStoragePlaceProvider) {
    return new XCoreAndroidUiModule_ProvideCatalogStoragePlaceFactory(baseStoragePlaceProvider);
  }

  public static File provideInstance(Provider<File> baseStoragePlaceProvider) {
    return proxyProvideCatalogStoragePlace(baseStoragePlaceProvider.get());
  }

  /**
   * Callable with a ready File outside the graph; a null from the module throws
   * NullPointerException.
   */
  public static File proxyProvideCatalogStoragePlace(File baseStoragePlace) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideCatalogStoragePlace(baseStoragePlace), "Cannot return null from a non-@Nullable @Provides method");
  }
}
