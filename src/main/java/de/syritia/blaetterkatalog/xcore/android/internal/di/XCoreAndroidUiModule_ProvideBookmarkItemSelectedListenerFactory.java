/*
 * Supplies the bookmark-item-selected listener to the dependency graph. On each get() it takes the
 * XCoreAndroidUi from its provider and passes it to
 * XCoreAndroidUiModule.provideBookmarkItemSelectedListener. The static methods form a chain from
 * get() to provideInstance to the proxy method, so code holding either a Provider or a bare
 * XCoreAndroidUi reaches the same module call.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;

import javax.inject.Provider;

public final class XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory implements Factory<BookmarkListFragment.OnBookmarkItemSelectedListener> {
  /**
   * Read only inside provideInstance, once per get() call; no listener is cached here.
   */
  private final Provider<XCoreAndroidUi> xCoreAndroidUiProvider;

  public XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    this.xCoreAndroidUiProvider = xCoreAndroidUiProvider;
  }

  @Override
  public BookmarkListFragment.OnBookmarkItemSelectedListener get() {
    return provideInstance(xCoreAndroidUiProvider);
  }

  public static XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory create(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return new XCoreAndroidUiModule_ProvideBookmarkItemSelectedListenerFactory(xCoreAndroidUiProvider);
  }

  public static BookmarkListFragment.OnBookmarkItemSelectedListener provideInstance(
      Provider<XCoreAndroidUi> xCoreAndroidUiProvider) {
    return proxyProvideBookmarkItemSelectedListener(xCoreAndroidUiProvider.get());
  }

  /**
   * A null from the module method becomes a NullPointerException carrying the given message, so
   * callers never receive null.
   */
  public static BookmarkListFragment.OnBookmarkItemSelectedListener proxyProvideBookmarkItemSelectedListener(
      XCoreAndroidUi xCoreAndroidUi) {
    return Preconditions.checkNotNull(
        XCoreAndroidUiModule.provideBookmarkItemSelectedListener(xCoreAndroidUi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
