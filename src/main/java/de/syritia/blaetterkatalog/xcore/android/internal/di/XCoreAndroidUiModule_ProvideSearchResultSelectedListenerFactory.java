/*
 * Supplies the listener for search-result selection. On each get() it reads the XCoreAndroidUi
 * from its provider and passes it to XCoreAndroidUiModule.provideSearchResultSelectedListener.
 * get(), provideInstance and the proxy method call one another in that order, so each entry point
 * ends in the same module call and the same null check.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchResultFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory implements Factory<SearchResultFragment.OnSearchResultSelectedListener> {
  /**
   * Not dereferenced in the constructor; get() is the first point where the UI object is
   * requested.
   */
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  @Override
  public SearchResultFragment.OnSearchResultSelectedListener get() {
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return new XCoreAndroidUiModule_ProvideSearchResultSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static SearchResultFragment.OnSearchResultSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return proxyProvideSearchResultSelectedListener(xCoreAndroidUiProvider.get());
  }

  /**
   * Returns the module's listener unchanged, or throws NullPointerException if it is null.
   */
  public static SearchResultFragment.OnSearchResultSelectedListener proxyProvideSearchResultSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideSearchResultSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
