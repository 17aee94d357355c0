/*
 * Creates XCoreDefaultCatalogConfigExtender objects for Dagger. The factory stores two providers,
 * and on each get it asks both for a value and passes them to the extender's constructor. Every
 * get therefore yields a new extender.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class XCoreDefaultCatalogConfigExtender_Factory implements Factory<XCoreDefaultCatalogConfigExtender> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public XCoreDefaultCatalogConfigExtender_Factory(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public XCoreDefaultCatalogConfigExtender get() {
    return provideInstance(contextProvider, xCoreAppSettingsProvider);
  }

  /**
   * Wraps the given providers without calling them; their values are fetched later, in get.
   */
  public static XCoreDefaultCatalogConfigExtender_Factory create(
      Provider<Context> contextProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new XCoreDefaultCatalogConfigExtender_Factory(contextProvider, xCoreAppSettingsProvider);
  }

  /**
   * Being static, this construction can run without a factory object, and it calls each provider
   * once per invocation.
   */
  public static XCoreDefaultCatalogConfigExtender provideInstance(
      Provider<Context> contextProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new XCoreDefaultCatalogConfigExtender(contextProvider.get(), xCoreAppSettingsProvider.get());
  }

  /**
   * Builds an extender directly from ready values, bypassing the providers.
   */
  public static XCoreDefaultCatalogConfigExtender newXCoreDefaultCatalogConfigExtender(
      Context context, XCoreAppSettings xCoreAppSettings) {
    return new XCoreDefaultCatalogConfigExtender(context, xCoreAppSettings);
  }
}
