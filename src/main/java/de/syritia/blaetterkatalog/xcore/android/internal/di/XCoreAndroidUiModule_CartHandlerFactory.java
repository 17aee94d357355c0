/*
 * Builds a CartHandler for the dependency graph by taking a Context, the app settings and a
 * translator from their providers and passing them to XCoreAndroidUiModule.cartHandler. get()
 * hands off to provideInstance, which resolves the providers. provideInstance then calls
 * proxyCartHandler, which makes the module call and refuses a null result.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() asks all three providers again and reruns the module method,
 * so any sharing of handlers depends only on what the providers return.
 */
public final class XCoreAndroidUiModule_CartHandlerFactory implements Factory<CartHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreTranslator> translatorProvider;

  public XCoreAndroidUiModule_CartHandlerFactory(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.translatorProvider = translatorProvider;
  }

  @Override
  public CartHandler get() {
    return provideInstance(contextProvider, xCoreAppSettingsProvider, translatorProvider);
  }

  public static XCoreAndroidUiModule_CartHandlerFactory create(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    return new XCoreAndroidUiModule_CartHandlerFactory(contextProvider, xCoreAppSettingsProvider, translatorProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the context is resolved first, then the
   * settings, then the translator, all before the module method runs.
   */
  public static CartHandler provideInstance(Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> translatorProvider) {
    return proxyCartHandler(contextProvider.get(), xCoreAppSettingsProvider.get(), translatorProvider.get());
  }

  /**
   * Can be called directly, without providers; a null from the module method becomes a
   * NullPointerException with the given message, so callers never receive a null handler.
   */
  public static CartHandler proxyCartHandler(Context context, XCoreAppSettings xCoreAppSettings,
      XCoreTranslator translator) {
    return Preconditions.checkNotNull(XCoreAndroidUiModule.cartHandler(context, xCoreAppSettings, translator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
