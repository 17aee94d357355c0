/*
 * Dagger member injector for the settings container fragment. It holds one provider per injected
 * value and, in injectMembers, takes a value from each provider and writes it into the fragment.
 * The DaggerFragment child injector is set first through the base-class injector, then the
 * translator field.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

public final class CatalogSettingContainerFragment_MembersInjector implements MembersInjector<CatalogSettingContainerFragment> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerFragment uses to inject its child
   * fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public CatalogSettingContainerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  /**
   * Passes both providers unchanged to the constructor; the argument order must match it.
   */
  public static MembersInjector<CatalogSettingContainerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new CatalogSettingContainerFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider);
  }

  @Override
  public void injectMembers(CatalogSettingContainerFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }

  public static void injectXCoreTranslator(CatalogSettingContainerFragment instance,
      XCoreTranslator xCoreTranslator) {
    // Writes the package-private field directly, which only works because this class is in the
    // fragment's package.
    instance.xCoreTranslator = xCoreTranslator;
  }
}
