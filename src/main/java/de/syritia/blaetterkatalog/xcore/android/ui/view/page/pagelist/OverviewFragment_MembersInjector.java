/*
 * Fills OverviewFragment's two injected members from providers. injectMembers first passes the
 * child fragment injector to the base DaggerFragment injector, then sets xCoreTranslator through
 * the static setter. OverviewFragment.onCreateView reads xCoreTranslator, so injection has to
 * happen before the view is created.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.pagelist;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class OverviewFragment_MembersInjector implements MembersInjector<OverviewFragment> {
  /**
   * This injector is stored in the DaggerFragment base class, not in an OverviewFragment field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public OverviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<OverviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new OverviewFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider);
  }

  @Override
  public void injectMembers(OverviewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }

  /**
   * Writes the field directly, which requires xCoreTranslator to stay non-private and this class
   * to stay in the fragment's package.
   */
  public static void injectXCoreTranslator(OverviewFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }
}
