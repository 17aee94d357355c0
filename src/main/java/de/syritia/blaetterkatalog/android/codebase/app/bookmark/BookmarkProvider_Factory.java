/*
 * Dagger factory that builds a new BookmarkProvider on each get from four providers, casting the
 * raw ones to String and Bus.
 */
package de.syritia.blaetterkatalog.android.codebase.app.bookmark;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import de.syritia.blaetterkatalog.xcore.android.internal.di.XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory;
import de.syritia.blaetterkatalog.xcore.android.internal.di.XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory;

import javax.inject.Provider;

public final class BookmarkProvider_Factory implements Factory<BookmarkProvider> {
  public final Provider<Context> contextFactory;

  public final Provider preferencesIdProvider;

  public final Provider preferencesNameProvider;

  public final Provider busProvider;

  /**
   * The two module factories arrive as concrete types but are kept as raw Provider fields.
   */
  public BookmarkProvider_Factory(
      Provider<Context> contextFactory,
      XCoreAndroidUiModule_ProvideBookmarkPreferencesIdFactory preferencesIdProvider,
      XCoreAndroidUiModule_ProvideBookmarkPreferencesNameFactory preferencesNameProvider,
      Provider busProvider) {
    this.contextFactory = contextFactory;
    this.preferencesIdProvider = preferencesIdProvider;
    this.preferencesNameProvider = preferencesNameProvider;
    this.busProvider = busProvider;
  }

  @Override
  public BookmarkProvider get() {
    // The id provider's value fills the constructor's preferencesName parameter, and the name
    // provider's value fills preferencesKey.
    return new BookmarkProvider(
        contextFactory.get(),
        (String) preferencesIdProvider.get(),
        (String) preferencesNameProvider.get(),
        (Bus) busProvider.get());
  }
}
