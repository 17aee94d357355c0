/*
 * Fills the injectable fields of an XCoreAndroidUi from fourteen javax.inject providers,
 * implementing Dagger's MembersInjector. The constructor, or create, only stores the providers.
 * Each injectMembers call asks every provider for a value with get() and passes it to a static
 * inject method that assigns one field. The same static methods can be called alone to set a
 * single field with a value the caller already has.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.syritia.blaetterkatalog.android.codebase.app.bookmark.BookmarkProvider;
import de.syritia.blaetterkatalog.xcore.android.CatalogDisplayConfiguration;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;
import de.syritia.blaetterkatalog.xcore.android.api.handler.CartHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart.Add2CartListProvider;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.search.SearchController;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListener;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreDelegateListenerHook;

import java.util.Set;

import javax.inject.Provider;

/**
 * Its only state is the stored providers, so one instance can inject any number of XCoreAndroidUi
 * objects; whether those objects get the same instances depends on how each provider answers
 * get().
 */
public final class XCoreAndroidUi_MembersInjector implements MembersInjector<XCoreAndroidUi> {
  /**
   * One provider per injected field, in the same order as the constructor parameters and the calls
   * in injectMembers.
   */
  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<XCoreDelegateListener> xCoreDelegateListenerProvider;

  /**
   * Supplies the whole set of extenders in a single get() call, and the set is assigned to the
   * field as one value.
   */
  private final Provider<Set<XCoreCatalogConfigExtender>> xCoreCatalogConfigExtendersProvider;

  /**
   * Supplies the whole set of hooks in a single get() call, in the same way as the extender set.
   */
  private final Provider<Set<XCoreDelegateListenerHook>> xCoreDelegateListenerHooksProvider;

  /**
   * Otto event bus handed to the UI object.
   */
  private final Provider<Bus> busProvider;

  private final Provider<BookmarkProvider> bookmarkProvider;

  private final Provider<Add2CartListProvider> add2CartListProvider;

  private final Provider<CatalogDisplayConfiguration> displayConfigurationProvider;

  private final Provider<CartHandler> cartHandlerProvider;

  private final Provider<SearchController> searchControllerProvider;

  private final Provider<AnnotationManager> managerProvider;

  /**
   * This provider and the next one have the same type, DispatchingAndroidInjector<Object>. Only
   * their parameter position tells them apart, so swapping the last two constructor or create
   * arguments would still compile but would fill the wrong fields.
   */
  private final Provider<DispatchingAndroidInjector<Object>> catalogActivityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Object>> catalogFragmentInjectorProvider;

  /**
   * Only stores the providers; no get() call happens here, so no dependency is created until
   * injectMembers runs.
   */
  public XCoreAndroidUi_MembersInjector(
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDelegateListener> xCoreDelegateListenerProvider,
      Provider<Set<XCoreCatalogConfigExtender>> xCoreCatalogConfigExtendersProvider,
      Provider<Set<XCoreDelegateListenerHook>> xCoreDelegateListenerHooksProvider,
      Provider<Bus> busProvider,
      Provider<BookmarkProvider> bookmarkProvider,
      Provider<Add2CartListProvider> add2CartListProvider,
      Provider<CatalogDisplayConfiguration> displayConfigurationProvider,
      Provider<CartHandler> cartHandlerProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<DispatchingAndroidInjector<Object>> catalogActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> catalogFragmentInjectorProvider) {
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.xCoreDelegateListenerProvider = xCoreDelegateListenerProvider;
    this.xCoreCatalogConfigExtendersProvider = xCoreCatalogConfigExtendersProvider;
    this.xCoreDelegateListenerHooksProvider = xCoreDelegateListenerHooksProvider;
    this.busProvider = busProvider;
    this.bookmarkProvider = bookmarkProvider;
    this.add2CartListProvider = add2CartListProvider;
    this.displayConfigurationProvider = displayConfigurationProvider;
    this.cartHandlerProvider = cartHandlerProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.managerProvider = managerProvider;
    this.catalogActivityInjectorProvider = catalogActivityInjectorProvider;
    this.catalogFragmentInjectorProvider = catalogFragmentInjectorProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor and returns the
   * result as the MembersInjector interface.
   */
  public static MembersInjector<XCoreAndroidUi> create(
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<XCoreDelegateListener> xCoreDelegateListenerProvider,
      Provider<Set<XCoreCatalogConfigExtender>> xCoreCatalogConfigExtendersProvider,
      Provider<Set<XCoreDelegateListenerHook>> xCoreDelegateListenerHooksProvider,
      Provider<Bus> busProvider,
      Provider<BookmarkProvider> bookmarkProvider,
      Provider<Add2CartListProvider> add2CartListProvider,
      Provider<CatalogDisplayConfiguration> displayConfigurationProvider,
      Provider<CartHandler> cartHandlerProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<AnnotationManager> managerProvider,
      Provider<DispatchingAndroidInjector<Object>> catalogActivityInjectorProvider,
      Provider<DispatchingAndroidInjector<Object>> catalogFragmentInjectorProvider) {
    return new XCoreAndroidUi_MembersInjector(xCoreTranslatorProvider, xCoreAppSettingsProvider, xCoreDelegateListenerProvider, xCoreCatalogConfigExtendersProvider, xCoreDelegateListenerHooksProvider, busProvider, bookmarkProvider, add2CartListProvider, displayConfigurationProvider, cartHandlerProvider, searchControllerProvider, managerProvider, catalogActivityInjectorProvider, catalogFragmentInjectorProvider);
  }

  /**
   * Each static inject method writes one field directly, so the field must not be private, and the
   * class must be in this package or make the field public. The method does no null check and
   * overwrites any earlier value.
   */
  public static void injectAdd2CartListProvider(XCoreAndroidUi instance,
      Add2CartListProvider add2CartListProvider) {
    instance.add2CartListProvider = add2CartListProvider;
  }

  public static void injectBookmarkProvider(XCoreAndroidUi instance,
      BookmarkProvider bookmarkProvider) {
    instance.bookmarkProvider = bookmarkProvider;
  }

  /**
   * The bus is only assigned; nothing is registered on it here.
   */
  public static void injectBus(XCoreAndroidUi instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectCartHandler(XCoreAndroidUi instance, CartHandler cartHandler) {
    instance.cartHandler = cartHandler;
  }

  public static void injectCatalogActivityInjector(XCoreAndroidUi instance,
      DispatchingAndroidInjector<Object> catalogActivityInjector) {
    instance.catalogActivityInjector = catalogActivityInjector;
  }

  public static void injectCatalogFragmentInjector(XCoreAndroidUi instance,
      DispatchingAndroidInjector<Object> catalogFragmentInjector) {
    instance.catalogFragmentInjector = catalogFragmentInjector;
  }

  public static void injectDisplayConfiguration(XCoreAndroidUi instance,
      CatalogDisplayConfiguration displayConfiguration) {
    instance.displayConfiguration = displayConfiguration;
  }

  public static void injectManager(XCoreAndroidUi instance, AnnotationManager manager) {
    instance.manager = manager;
  }

  public static void injectSearchController(XCoreAndroidUi instance,
      SearchController searchController) {
    instance.searchController = searchController;
  }

  public static void injectXCoreAppSettings(XCoreAndroidUi instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectXCoreCatalogConfigExtenders(XCoreAndroidUi instance,
      Set<XCoreCatalogConfigExtender> xCoreCatalogConfigExtenders) {
    instance.xCoreCatalogConfigExtenders = xCoreCatalogConfigExtenders;
  }

  public static void injectXCoreDelegateListener(XCoreAndroidUi instance,
      XCoreDelegateListener xCoreDelegateListener) {
    instance.xCoreDelegateListener = xCoreDelegateListener;
  }

  public static void injectXCoreDelegateListenerHooks(XCoreAndroidUi instance,
      Set<XCoreDelegateListenerHook> xCoreDelegateListenerHooks) {
    instance.xCoreDelegateListenerHooks = xCoreDelegateListenerHooks;
  }

  public static void injectXCoreTranslator(XCoreAndroidUi instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  /**
   * Fields are set in a fixed order, from the translator first to the fragment injector last. If a
   * provider's get() throws, the fields set before it keep their new values and the fields after
   * it are left unchanged.
   */
  @Override
  public void injectMembers(XCoreAndroidUi instance) {
    // get() is called here and not in the constructor, so a dependency that a provider builds on
    // demand is created when injection runs.
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectXCoreDelegateListener(instance, xCoreDelegateListenerProvider.get());
    injectXCoreCatalogConfigExtenders(instance, xCoreCatalogConfigExtendersProvider.get());
    injectXCoreDelegateListenerHooks(instance, xCoreDelegateListenerHooksProvider.get());
    injectBus(instance, busProvider.get());
    injectBookmarkProvider(instance, bookmarkProvider.get());
    injectAdd2CartListProvider(instance, add2CartListProvider.get());
    injectDisplayConfiguration(instance, displayConfigurationProvider.get());
    injectCartHandler(instance, cartHandlerProvider.get());
    injectSearchController(instance, searchControllerProvider.get());
    injectManager(instance, managerProvider.get());
    // The two dispatching injectors come from different providers even though they share a type,
    // so each field receives its own object.
    injectCatalogActivityInjector(instance, catalogActivityInjectorProvider.get());
    injectCatalogFragmentInjector(instance, catalogFragmentInjectorProvider.get());
  }
}
