/*
 * Fills the injected fields of a BookmarkListFragment from six Providers. The constructor or
 * create stores the providers. injectMembers then calls get() on each provider and passes the
 * value to a static setter that writes the fragment field directly. The child fragment injector
 * goes through the base DaggerFragment injector first, followed by the five fragment fields in a
 * fixed order. Each static setter can also be called on its own to set a single field without
 * touching the others.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

/**
 * The setters assign fragment fields from another class, so those fields in BookmarkListFragment
 * must be at least package-visible, and this class must stay in the same package.
 */
public final class BookmarkListFragment_MembersInjector implements MembersInjector<BookmarkListFragment> {
  /**
   * Supplies the injector for child fragments, which is handed to the DaggerFragment base class
   * rather than to a BookmarkListFragment field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  private final Provider<BookmarkProvider> bookmarkProvider;

  /**
   * Supplies the object that the fragment stores as its bookmark selection listener.
   */
  private final Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider;

  public BookmarkListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<BookmarkProvider> bookmarkProvider,
      Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Does the same as the constructor and exists so callers can obtain the injector through the
   * MembersInjector interface type.
   */
  public static MembersInjector<BookmarkListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<BookmarkProvider> bookmarkProvider,
      Provider<BookmarkListFragment.OnBookmarkItemSelectedListener> listenerProvider) {
    return new BookmarkListFragment_MembersInjector(childFragmentInjectorProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider, xCoreDataBundleProvider, bookmarkProvider, listenerProvider);
  }

  /**
   * Each call fetches a fresh value from every provider with get(). Whether two fragments end up
   * sharing an instance depends only on how each Provider is bound.
   */
  @Override
  public void injectMembers(BookmarkListFragment instance) {
    // Sets the base class member before the fragment's own fields, so the child injector is in
    // place even if a later provider throws.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectXCoreDataBundle(instance, xCoreDataBundleProvider.get());
    injectBookmarkProvider(instance, bookmarkProvider.get());
    // The listener is written last, after the settings, translator, data bundle and bookmark
    // provider.
    injectListener(instance, listenerProvider.get());
  }

  /**
   * Overwrites the field unconditionally, including with null if a provider returns null.
   */
  public static void injectXCoreAppSettings(BookmarkListFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectXCoreTranslator(BookmarkListFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectXCoreDataBundle(BookmarkListFragment instance,
      XCoreDataBundle xCoreDataBundle) {
    instance.xCoreDataBundle = xCoreDataBundle;
  }

  public static void injectBookmarkProvider(BookmarkListFragment instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }

  public static void injectListener(BookmarkListFragment instance,
      BookmarkListFragment.OnBookmarkItemSelectedListener listener) {
    instance.listener = listener;
  }
}
