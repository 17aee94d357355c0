/*
 * Supplies SearchController instances to the dependency-injection graph, pulling a Context, the
 * app settings and the translator from their providers. get() delegates to provideInstance, which
 * asks each provider again and builds a new controller on every call. Any single-instance
 * behaviour therefore has to come from whoever caches the factory's output. create wraps the
 * providers, and newSearchController builds a controller from values already at hand.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchController_Factory implements Factory<SearchController> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public SearchController_Factory(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  @Override
  public SearchController get() {
    return provideInstance(contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider);
  }

  public static SearchController_Factory create(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new SearchController_Factory(contextProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider);
  }

  public static SearchController provideInstance(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    // The provider values are passed in the constructor's parameter order: context, settings,
    // translator.
    return new SearchController(contextProvider.get(), xCoreAppSettingsProvider.get(), xCoreTranslatorProvider.get());
  }

  public static SearchController newSearchController(Context context,
      XCoreAppSettings xCoreAppSettings, XCoreTranslator xCoreTranslator) {
    return new SearchController(context, xCoreAppSettings, xCoreTranslator);
  }
}
