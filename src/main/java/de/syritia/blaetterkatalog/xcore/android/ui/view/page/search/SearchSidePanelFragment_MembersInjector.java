/*
 * Sets a SearchSidePanelFragment's injected fields from three providers. injectMembers hands the
 * child-fragment DispatchingAndroidInjector to the DaggerFragment base first, then sets the
 * translator and the search controller. Each call fetches values from the providers again, and the
 * static inject methods assign the fragment's package-visible fields directly.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchSidePanelFragment_MembersInjector implements MembersInjector<SearchSidePanelFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<SearchController> searchControllerProvider;

  public SearchSidePanelFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<SearchController> searchControllerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.searchControllerProvider = searchControllerProvider;
  }

  public static MembersInjector<SearchSidePanelFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<SearchController> searchControllerProvider) {
    return new SearchSidePanelFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider, searchControllerProvider);
  }

  /**
   * Assigns the field directly. SearchSidePanelFragment.setSearchController can later replace this
   * value.
   */
  public static void injectSearchController(SearchSidePanelFragment instance,
      SearchController searchController) {
    instance.searchController = searchController;
  }

  public static void injectXCoreTranslator(SearchSidePanelFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  @Override
  public void injectMembers(SearchSidePanelFragment instance) {
    // The fragment calls searchController in onCreate without a null check, so this provider must
    // yield a non-null controller. The base injector runs before both fields.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectSearchController(instance, searchControllerProvider.get());
  }
}
