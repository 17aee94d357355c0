/*
 * Dagger member injector for the share fragment. It holds one provider for each of five injected
 * values: the DaggerFragment child injector, the translator, the app settings, the catalog display
 * configuration and a File for catalog storage. injectMembers takes one value from each provider
 * and assigns it, setting the base-class member first and then the subclass fields in declaration
 * order. The static inject methods set one field each and assign the given value without any
 * checks.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.share;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.File;

import javax.inject.Provider;

public final class ShareFragment_MembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<CatalogDisplayConfiguration> displayConfigurationProvider;

  /**
   * Keyed by the plain File type, so whichever File the component binds becomes the fragment's
   * catalog storage place.
   */
  private final Provider<File> catalogStoragePlaceProvider;

  /**
   * The providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ShareFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<CatalogDisplayConfiguration> displayConfigurationProvider,
      Provider<File> catalogStoragePlaceProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.displayConfigurationProvider = displayConfigurationProvider;
    this.catalogStoragePlaceProvider = catalogStoragePlaceProvider;
  }

  /**
   * Passes all five providers unchanged to the constructor; the argument order must match it.
   */
  public static MembersInjector<ShareFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<CatalogDisplayConfiguration> displayConfigurationProvider,
      Provider<File> catalogStoragePlaceProvider) {
    return new ShareFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider, xCoreAppSettingsProvider, displayConfigurationProvider, catalogStoragePlaceProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    // The base-class injector is set before the share fragment's own fields, in the same order as
    // the other fragment injectors.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectDisplayConfiguration(instance, displayConfigurationProvider.get());
    injectCatalogStoragePlace(instance, catalogStoragePlaceProvider.get());
  }

  public static void injectXCoreTranslator(ShareFragment instance, XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectXCoreAppSettings(ShareFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectDisplayConfiguration(ShareFragment instance,
      CatalogDisplayConfiguration displayConfiguration) {
    instance.displayConfiguration = displayConfiguration;
  }

  public static void injectCatalogStoragePlace(ShareFragment instance, File catalogStoragePlace) {
    // The File is assigned as provided; this method neither creates the directory nor checks that
    // it exists.
    instance.catalogStoragePlace = catalogStoragePlace;
  }
}
