/*
 * Dagger members injector for AdditionalContentFragment. It holds two providers, and injectMembers
 * gets a fresh value from each and writes it into the fragment: first the child-fragment injector
 * that DaggerFragment needs, then the translator.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.additionalcontent;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class AdditionalContentFragment_MembersInjector implements MembersInjector<AdditionalContentFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public AdditionalContentFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<AdditionalContentFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new AdditionalContentFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider);
  }

  /**
   * This writes the protected field directly from the same package, so the field must not become
   * private.
   */
  public static void injectXCoreTranslator(AdditionalContentFragment instance, XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  @Override
  public void injectMembers(AdditionalContentFragment instance) {
    // The base class's injector is set before the subclass's translator. Each injection calls
    // get() on both providers, so scoping decides whether instances are shared.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }
}
