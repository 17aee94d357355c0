/*
 * Builds the GotolinkHandler binding from an XCoreDataBundle. get() asks the bundle provider for
 * its value, passes it to XCoreAndroidUiModule.provideGotolinkHandler and returns the handler only
 * if it is non-null.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideGotolinkHandlerFactory implements Factory<GotolinkHandler> {
  /**
   * XCoreComponent's builder binds an XCoreDataBundle instance, the type this provider yields; it
   * is queried anew on each get().
   */
  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  public XCoreAndroidUiModule_ProvideGotolinkHandlerFactory(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
  }

  @Override
  public GotolinkHandler get() {
    return provideInstance(xCoreDataBundleProvider);
  }

  public static XCoreAndroidUiModule_ProvideGotolinkHandlerFactory create(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return new XCoreAndroidUiModule_ProvideGotolinkHandlerFactory(xCoreDataBundleProvider);
  }

  public static GotolinkHandler provideInstance(
      Provider<XCoreDataBundle> xCoreDataBundleProvider) {
    return proxyProvideGotolinkHandler(xCoreDataBundleProvider.get());
  }

  /**
   * Entry point for callers that already hold the bundle; a null from the module raises
   * NullPointerException with the message below.
   */
  public static GotolinkHandler proxyProvideGotolinkHandler(XCoreDataBundle xCoreDataBundle) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideGotolinkHandler(xCoreDataBundle), "Cannot return null from a non-@Nullable @Provides method");
  }
}
