/*
 * Fills the seven injected fields of ArticleViewFragment from providers. The inherited
 * child-fragment injector is set through DaggerFragment_MembersInjector; the fields bus,
 * translator, storage directory, settings dialog, settings and application context are set by the
 * static methods here. The constructor and create only store the providers. Each injectMembers
 * call asks every provider for a value once, so whether fragments share instances depends on how
 * each provider is scoped.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import java.io.File;

import javax.inject.Provider;

public final class ArticleViewFragment_MembersInjector implements MembersInjector<ArticleViewFragment> {
  /**
   * Feeds the fragment's inherited android injector rather than a field declared on
   * ArticleViewFragment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  /**
   * Supplies a File value that is assigned to externalStoragePlace unchanged.
   */
  private final Provider<File> externalStoragePlaceProvider;

  private final Provider<SettingsDialog> settingsDialogProvider;

  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<Context> applicationContextProvider;

  /**
   * No provider is queried here; a missing binding only becomes visible when injectMembers calls
   * get().
   */
  public ArticleViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<File> externalStoragePlaceProvider,
      Provider<SettingsDialog> settingsDialogProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<Context> applicationContextProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.busProvider = busProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
    this.externalStoragePlaceProvider = externalStoragePlaceProvider;
    this.settingsDialogProvider = settingsDialogProvider;
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Static factory with the same arguments and effect as the constructor.
   */
  public static MembersInjector<ArticleViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider,
      Provider<File> externalStoragePlaceProvider,
      Provider<SettingsDialog> settingsDialogProvider,
      Provider<XCoreAppSettings> xCoreAppSettingsProvider,
      Provider<Context> applicationContextProvider) {
    return new ArticleViewFragment_MembersInjector(childFragmentInjectorProvider, busProvider, xCoreTranslatorProvider, externalStoragePlaceProvider, settingsDialogProvider, xCoreAppSettingsProvider, applicationContextProvider);
  }

  /**
   * Each static inject method writes one package-visible field of the fragment directly, so those
   * fields must stay non-private for these assignments to compile.
   */
  public static void injectApplicationContext(ArticleViewFragment instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  public static void injectBus(ArticleViewFragment instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectExternalStoragePlace(ArticleViewFragment instance, File externalStoragePlace) {
    instance.externalStoragePlace = externalStoragePlace;
  }

  public static void injectSettingsDialog(ArticleViewFragment instance, SettingsDialog settingsDialog) {
    instance.settingsDialog = settingsDialog;
  }

  public static void injectXCoreAppSettings(ArticleViewFragment instance,
      XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  public static void injectXCoreTranslator(ArticleViewFragment instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }

  /**
   * The android injector is set first, then the remaining fields in the order listed. Each line
   * calls get() on its provider again for every fragment instance injected.
   */
  @Override
  public void injectMembers(ArticleViewFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, childFragmentInjectorProvider.get());
    injectBus(instance, busProvider.get());
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
    injectExternalStoragePlace(instance, externalStoragePlaceProvider.get());
    injectSettingsDialog(instance, settingsDialogProvider.get());
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }
}
