/*
 * Builds XCoreAppSettings for dependency injection from three providers: a data bundle, a
 * translator and a context. The factory keeps the providers rather than their values, so each
 * get() queries every provider again and constructs a new settings object. newXCoreAppSettings
 * takes values that are already resolved.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class XCoreAppSettings_Factory implements Factory<XCoreAppSettings> {
  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<Context> contextProvider;

  public XCoreAppSettings_Factory(Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider) {
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public XCoreAppSettings get() {
    // Delegates to the static builder, so injected and manual construction follow one path.
    return provideInstance(xCoreDataBundleProvider, xCoreTranslatorProvider, contextProvider);
  }

  public static XCoreAppSettings_Factory create(
      Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider) {
    return new XCoreAppSettings_Factory(xCoreDataBundleProvider, xCoreTranslatorProvider, contextProvider);
  }

  public static XCoreAppSettings provideInstance(Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider) {
    // The providers are resolved in constructor argument order (bundle, translator, then context),
    // right when the settings object is built.
    return new XCoreAppSettings(xCoreDataBundleProvider.get(), xCoreTranslatorProvider.get(), contextProvider.get());
  }

  public static XCoreAppSettings newXCoreAppSettings(XCoreDataBundle xCoreDataBundle,
      XCoreTranslator xCoreTranslator, Context context) {
    return new XCoreAppSettings(xCoreDataBundle, xCoreTranslator, context);
  }
}
