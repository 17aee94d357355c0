/*
 * Sets a SearchResultFragment's injected fields from three providers. injectMembers hands the
 * child-fragment DispatchingAndroidInjector to the DaggerFragment base first, then sets the
 * selection listener and the translator. Each call fetches fresh values from the providers, and
 * the static inject methods write the fragment's package-visible fields directly.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public SearchResultFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<SearchResultFragment.OnSearchResultSelectedListener> listenerProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new SearchResultFragment_MembersInjector(childFragmentInjectorProvider, listenerProvider, xCoreTranslatorProvider);
  }

  /**
   * The listener set here is the one to which the fragment forwards every result tap. If the
   * provider yields null, the fragment silently ignores taps.
   */
  public static void injectListener(SearchResultFragment instance,
      SearchResultFragment.OnSearchResultSelectedListener listener) {
    instance.listener = listener;
  }

  public static void injectXCoreTranslator(SearchResultFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    // The base-class injector comes first, then listener, then translator. Each provider is
    // queried once per injectMembers call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }
}
