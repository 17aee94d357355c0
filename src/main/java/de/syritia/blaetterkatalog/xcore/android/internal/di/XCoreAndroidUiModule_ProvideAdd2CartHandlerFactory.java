/*
 * Supplies an Add2CartHandler to the dependency graph by taking an XCoreDataBundle from its
 * provider and handing it to XCoreAndroidUiModule.provideAdd2CartHandler.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

/**
 * The constructor and create() only store the provider. get() resolves the bundle again on every
 * call, and no handler is kept between calls.
 */
public final class XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory implements Factory<Add2CartHandler> {
  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public Add2CartHandler get() {
    return provideInstance(xCoreDataBundleProvider);
  }

  public static XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory create(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreAndroidUiModule_ProvideAdd2CartHandlerFactory(xCoreDataBundleProvider);
  }

  public static Add2CartHandler provideInstance(Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return proxyProvideAdd2CartHandler(xCoreDataBundleProvider.get());
  }

  /**
   * Entry point that skips the provider. A null result from the module method becomes a
   * NullPointerException with the given message instead of a null handler.
   */
  public static Add2CartHandler proxyProvideAdd2CartHandler(XCoreDataBundle xCoreDataBundle) {
    return Preconditions.checkNotNull(XCoreAndroidUiModule.provideAdd2CartHandler(xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
