/*
 * Assembles a set of XCoreCatalogConfigExtender values from three dependencies: a default
 * extender, the app settings and the data bundle. Each get() resolves all three providers in
 * argument order and hands the results to XCoreAndroidUiModule.xCoreDefaultCatalogConfigExtender.
 * The returned Set is passed back after a null check. The three Provider fields are the only state
 * and are fixed at construction.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDefaultCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.util.Set;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory implements Factory<Set<XCoreCatalogConfigExtender>> {
  /**
   * Held as a Provider rather than a value, so the default extender is obtained only when get()
   * runs, once per call.
   */
  private final Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDefaultCatalogConfigExtenderProvider = xCoreDefaultCatalogConfigExtenderProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public Set<XCoreCatalogConfigExtender> get() {
    // Delegates with the stored providers, so get() and the static provideInstance share one code
    // path.
    return provideInstance(xCoreDefaultCatalogConfigExtenderProvider, xCoreAppSettingsProvider, xCoreDataBundleProvider);
  }

  public static XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory create(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreAndroidUiModule_XCoreDefaultCatalogConfigExtenderFactory(xCoreDefaultCatalogConfigExtenderProvider, xCoreAppSettingsProvider, xCoreDataBundleProvider);
  }

  /**
   * Calls get() on each provider exactly once: default extender first, then settings, then bundle.
   * If any provider's get() throws, the module method is never reached.
   */
  public static Set<XCoreCatalogConfigExtender> provideInstance(
      Provider<XCoreDefaultCatalogConfigExtender> xCoreDefaultCatalogConfigExtenderProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return proxyXCoreDefaultCatalogConfigExtender(xCoreDefaultCatalogConfigExtenderProvider.get(), xCoreAppSettingsProvider.get(), xCoreDataBundleProvider.get());
  }

  /**
   * The Set comes from the module method as is. A null return throws NullPointerException with the
   * message, while an empty set passes through unchanged.
   */
  public static Set<XCoreCatalogConfigExtender> proxyXCoreDefaultCatalogConfigExtender(
      XCoreDefaultCatalogConfigExtender xCoreDefaultCatalogConfigExtender,
      XCoreAppSettings xCoreAppSettings,
      XCoreDataBundle xCoreDataBundle) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.xCoreDefaultCatalogConfigExtender(xCoreDefaultCatalogConfigExtender, xCoreAppSettings, xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
