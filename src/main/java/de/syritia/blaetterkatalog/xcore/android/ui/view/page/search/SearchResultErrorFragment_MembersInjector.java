/*
 * Sets a SearchResultErrorFragment's injected fields from two providers. injectMembers first hands
 * the child-fragment DispatchingAndroidInjector to the DaggerFragment base, then sets the
 * translator. Each call pulls values from the providers again, so whether fragments share a
 * translator depends on how that provider is scoped.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.search;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class SearchResultErrorFragment_MembersInjector implements MembersInjector<SearchResultErrorFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public SearchResultErrorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<SearchResultErrorFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new SearchResultErrorFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider);
  }

  /**
   * Assigns the field directly, so xCoreTranslator in the fragment must stay non-private and in
   * this package.
   */
  public static void injectXCoreTranslator(SearchResultErrorFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  @Override
  public void injectMembers(SearchResultErrorFragment instance) {
    // The base class's injector is set before the fragment's own field.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }
}
