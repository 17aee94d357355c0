/*
 * Dagger factory for AnnotationManager: get() reads the directory from the provider and builds a
 * new manager each time, and newAnnotationManager builds one from a directory directly.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import dagger.internal.Factory;

import java.io.File;

import javax.inject.Provider;

public final class AnnotationManager_Factory implements Factory<AnnotationManager> {
  private final Provider<File> catalogStorageDirectoryProvider;

  public AnnotationManager_Factory(Provider<File> catalogStorageDirectoryProvider) {
    this.catalogStorageDirectoryProvider = catalogStorageDirectoryProvider;
  }

  @Override
  public AnnotationManager get() {
    return provideInstance(catalogStorageDirectoryProvider);
  }

  public static AnnotationManager_Factory create(Provider<File> catalogStorageDirectoryProvider) {
    return new AnnotationManager_Factory(catalogStorageDirectoryProvider);
  }

  /**
   * Every new manager also overwrites the directory static shared by all managers.
   */
  public static AnnotationManager provideInstance(Provider<File> catalogStorageDirectoryProvider) {
    return new AnnotationManager(catalogStorageDirectoryProvider.get());
  }

  public static AnnotationManager newAnnotationManager(
      File catalogStorageDirectory) {
    return new AnnotationManager(catalogStorageDirectory);
  }
}
