/*
 * Builds XCoreDelegateListener objects from three providers: a translator, an Android Context and
 * app settings. It implements Dagger's Factory interface. get() and provideInstance read every
 * provider on each call and construct a new listener each time. create wraps the providers in a
 * factory. newXCoreDelegateListener takes values that are already resolved.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import android.content.Context;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class XCoreDelegateListener_Factory implements Factory<XCoreDelegateListener> {
  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  public XCoreDelegateListener_Factory(Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Context> contextProvider, Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.contextProvider = contextProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
  }

  @Override
  public XCoreDelegateListener get() {
    // Delegates to the static provideInstance, so the constructor's argument order is written in
    // one place for both the instance and the static path.
    return provideInstance(xCoreTranslatorProvider, contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDelegateListener_Factory create(
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    return new XCoreDelegateListener_Factory(xCoreTranslatorProvider, contextProvider, xCoreAppSettingsProvider);
  }

  public static XCoreDelegateListener newXCoreDelegateListener(XCoreTranslator xCoreTranslator,
      Context context, XCoreAppSettings xCoreAppSettings) {
    return new XCoreDelegateListener(xCoreTranslator, context, xCoreAppSettings);
  }

  public static XCoreDelegateListener provideInstance(
      Provider<XCoreTranslator> xCoreTranslatorProvider, Provider<Context> contextProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider) {
    // The providers are read in constructor order: translator, context, settings. A scoped
    // provider may return the same dependency on every call, but the listener is always a fresh
    // object.
    return new XCoreDelegateListener(xCoreTranslatorProvider.get(), contextProvider.get(), xCoreAppSettingsProvider.get());
  }
}
