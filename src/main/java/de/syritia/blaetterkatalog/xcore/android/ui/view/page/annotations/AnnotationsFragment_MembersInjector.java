/*
 * Fills the injected fields of an AnnotationsFragment from Dagger providers. The constructor, or
 * the static create factory, keeps six providers. injectMembers then calls get() on each one for
 * the given fragment and assigns each result through a static helper. The child fragment injector
 * is handed to DaggerFragment's own injector step, and the other five values are written straight
 * into the fragment's package-visible fields.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.File;

import javax.inject.Provider;

public final class AnnotationsFragment_MembersInjector implements MembersInjector<AnnotationsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<File> catalogStorageDirectoryProvider;

  private final Provider<AnnotationManager> managerProvider;

  private final Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider;

  /**
   * Providers are stored as given, so a null one only fails with a NullPointerException once
   * injectMembers calls its get().
   */
  public AnnotationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Bus> busProvider,
      Provider<File> catalogStorageDirectoryProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.busProvider = busProvider;
    this.catalogStorageDirectoryProvider = catalogStorageDirectoryProvider;
    this.managerProvider = managerProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<AnnotationsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<Bus> busProvider,
      Provider<File> catalogStorageDirectoryProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<AnnotationsFragment.OnAnnotationItemSelectedListener> listenerProvider) {
    return new AnnotationsFragment_MembersInjector(childFragmentInjectorProvider, xCoreTranslatorProvider, busProvider, catalogStorageDirectoryProvider, managerProvider, listenerProvider);
  }

  /**
   * Each call asks every provider again, so whether two fragments share one manager or bus depends
   * on how each provider is bound.
   */
  @Override
  public void injectMembers(AnnotationsFragment instance) {
    // The DispatchingAndroidInjector goes to the field declared in DaggerFragment, so this step
    // uses DaggerFragment's helper rather than one in this class.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectBus(instance, busProvider.get());
    injectCatalogStorageDirectory(instance, catalogStorageDirectoryProvider.get());
    injectManager(instance, managerProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  /**
   * These helpers assign the fields directly, which only compiles because AnnotationsFragment
   * declares them without private in this same package; making them private breaks every helper.
   */
  public static void injectXCoreTranslator(
      AnnotationsFragment instance, XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  public static void injectBus(AnnotationsFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCatalogStorageDirectory(
      AnnotationsFragment instance, File catalogStorageDirectory) {
    instance.catalogStorageDirectory = catalogStorageDirectory;
  }

  public static void injectManager(AnnotationsFragment instance, AnnotationManager manager) {
    instance.manager = manager;
  }

  public static void injectListener(
      AnnotationsFragment instance, AnnotationsFragment.OnAnnotationItemSelectedListener listener) {
    instance.listener = listener;
  }
}
