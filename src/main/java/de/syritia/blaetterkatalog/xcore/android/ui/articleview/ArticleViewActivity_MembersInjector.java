/*
 * Fills the two injected fields of ArticleViewActivity from providers. injectMembers calls each
 * provider's get() once per call, settings first and then the fragment injector. The static inject
 * methods assign a single field directly, without needing an instance of this class.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;

import javax.inject.Provider;

public final class ArticleViewActivity_MembersInjector implements MembersInjector<ArticleViewActivity> {
  /**
   * The providers are stored untouched; nothing is resolved until injectMembers runs.
   */
  private final Provider<XCoreAppSettings> xCoreAppSettingsProvider;

  private final Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider;

  public ArticleViewActivity_MembersInjector(Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    this.xCoreAppSettingsProvider = xCoreAppSettingsProvider;
    this.fragmentDispatchingAndroidInjectorProvider = fragmentDispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<ArticleViewActivity> create(Provider<XCoreAppSettings> xCoreAppSettingsProvider, Provider<DispatchingAndroidInjector<Object>> fragmentDispatchingAndroidInjectorProvider) {
    return new ArticleViewActivity_MembersInjector(xCoreAppSettingsProvider, fragmentDispatchingAndroidInjectorProvider);
  }

  /**
   * Writes the package-visible field directly, so the activity must keep that field non-private.
   */
  public static void injectFragmentDispatchingAndroidInjector(ArticleViewActivity instance, DispatchingAndroidInjector<Object> fragmentDispatchingAndroidInjector) {
    instance.fragmentDispatchingAndroidInjector = fragmentDispatchingAndroidInjector;
  }

  public static void injectXCoreAppSettings(ArticleViewActivity instance, XCoreAppSettings xCoreAppSettings) {
    instance.xCoreAppSettings = xCoreAppSettings;
  }

  /**
   * ArticleViewActivity.onCreate triggers this before super.onCreate, so both fields are set
   * before any fragment is restored and asks for androidInjector.
   */
  @Override
  public void injectMembers(ArticleViewActivity instance) {
    injectXCoreAppSettings(instance, xCoreAppSettingsProvider.get());
    injectFragmentDispatchingAndroidInjector(instance, fragmentDispatchingAndroidInjectorProvider.get());
  }
}
