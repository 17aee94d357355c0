/*
 * Fills the @Inject fields of an Add2CartListFragment from six providers. The providers are stored
 * once at construction. Each injectMembers call then asks every provider for a value and writes it
 * into the given fragment. The static inject methods each set one field, so a single field can be
 * assigned on its own; they can do this because those fragment fields are package-private and in
 * the same package.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;

import javax.inject.Provider;

public final class Add2CartListFragment_MembersInjector implements MembersInjector<Add2CartListFragment> {
  /**
   * Supplies the injector that the DaggerFragment base class needs for its child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<XCoreDataBundle> xCoreDataBundleProvider;

  private final Provider<Add2CartListProvider> add2CartListProvider;

  private final Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider;

  public Add2CartListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<Add2CartListProvider> add2CartListProvider,
      Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.xCoreDataBundleProvider = xCoreDataBundleProvider;
    this.add2CartListProvider = add2CartListProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Static entry point that builds the injector and returns it typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<Add2CartListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreDataBundle> xCoreDataBundleProvider,
      Provider<Add2CartListProvider> add2CartListProvider,
      Provider<Add2CartListFragment.OnAdd2CartListItemSelectedListener> listenerProvider) {
    return new Add2CartListFragment_MembersInjector(
        childFragmentInjectorProvider, xCoreAppSettingsProvider, xCoreTranslatorProvider, xCoreDataBundleProvider, add2CartListProvider, listenerProvider);
  }

  /**
   * Writes straight to the field, so whatever value is passed, null included, is what the fragment
   * sees in onCreate.
   */
  public static void injectAdd2CartListProvider(
      Add2CartListFragment instance, Add2CartListProvider add2CartListProvider) {
    instance.add2CartListProvider = add2CartListProvider;
  }

  public static void injectListener(Add2CartListFragment instance,
      Add2CartListFragment.OnAdd2CartListItemSelectedListener listener) {
    instance.listener = listener;
  }

  public static void injectXCoreAppSettings(Add2CartListFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectXCoreDataBundle(Add2CartListFragment instance,
      XCoreDataBundle xCoreDataBundle) {
    instance.xCoreDataBundle = xCoreDataBundle;
  }

  public static void injectXCoreTranslator(Add2CartListFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  @Override
  public void injectMembers(Add2CartListFragment instance) {
    // The base-class injector is set first, then each field in turn. DaggerFragment triggers this
    // from onAttach, which runs before onCreate, so add2CartListProvider and listener are ready
    // when onCreate uses them.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    // get() is called on every injection, so whether fragments share an instance depends on the
    // provider that was passed in.
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectXCoreDataBundle(instance, xCoreDataBundleProvider.get());
    injectAdd2CartListProvider(instance, add2CartListProvider.get());
    injectListener(instance, listenerProvider.get());
  }
}
