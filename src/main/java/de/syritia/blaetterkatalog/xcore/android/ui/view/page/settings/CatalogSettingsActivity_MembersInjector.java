/*
 * Dagger member injector that keeps one provider per injected value of the settings activity and
 * copies a value from each into the activity in injectMembers. Instances come from create. The
 * static injectXCoreTranslator lets other Dagger code set that one field on its own.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.settings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreTranslator;

import javax.inject.Provider;

/**
 * Fills the Dagger-injected fields of CatalogSettingsActivity: the base class's android injector,
 * then the translator.
 */
public final class CatalogSettingsActivity_MembersInjector implements MembersInjector<CatalogSettingsActivity> {
  /**
   * Provides the DispatchingAndroidInjector that DaggerAppCompatActivity uses to inject the
   * activity's fragments, including the settings fragment through AndroidSupportInjection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<XCoreTranslator> xCoreTranslatorProvider;

  public CatalogSettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.xCoreTranslatorProvider = xCoreTranslatorProvider;
  }

  public static MembersInjector<CatalogSettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<XCoreTranslator> xCoreTranslatorProvider) {
    return new CatalogSettingsActivity_MembersInjector(androidInjectorProvider, xCoreTranslatorProvider);
  }

  @Override
  public void injectMembers(CatalogSettingsActivity instance) {
    // The base-class member is injected first, before the subclass field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each provider's get is called once per injection, so the activity receives a new or a scoped
    // instance, depending on how the graph binds it.
    injectXCoreTranslator(instance, xCoreTranslatorProvider.get());
  }

  public static void injectXCoreTranslator(CatalogSettingsActivity instance,
      XCoreTranslator xCoreTranslator) {
    instance.xCoreTranslator = xCoreTranslator;
  }
}
