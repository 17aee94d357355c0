/*
 * Dagger member injector for the catalog settings fragment; it writes only xCoreAppSettings. The
 * fragment extends PreferenceFragmentCompat rather than DaggerFragment, so there is no base-class
 * injector to set. The fragment's onCreate runs this injector through
 * AndroidSupportInjection.inject.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import dagger.MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class CatalogSettingsFragment_MembersInjector implements MembersInjector<CatalogSettingsFragment> {
  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public CatalogSettingsFragment_MembersInjector(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  public static MembersInjector<CatalogSettingsFragment> create(
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new CatalogSettingsFragment_MembersInjector(xCoreAppSettingsProvider);
  }

  @Override
  public void injectMembers(CatalogSettingsFragment instance) {
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
  }

  public static void injectXCoreAppSettings(CatalogSettingsFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    // Direct field write; the field must stay visible to this package.
    instance.xCoreAppSettings = xCoreAppSettings;
  }
}
