/*
 * Dagger-generated injector that fills the three @Inject fields of SettingsActivity. injectMembers
 * asks each provider for a value and assigns it through one of the static methods, which can also
 * set a single field alone. The activity's fields are package-private, so this class in the same
 * package can write them directly.
 */
package de.ralmetra.app.android.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.ViewModelFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Each provider is held for the injector's lifetime and queried anew on every injection.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<DevSettingsBinder> devSettingsBinderProvider;

  public SettingsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<DevSettingsBinder> devSettingsBinderProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.devSettingsBinderProvider = devSettingsBinderProvider;
  }

  /**
   * Calls get() on every provider per injection. Whether the activity gets a shared or a fresh
   * instance depends on how each binding is scoped.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectDevSettingsBinder(instance, devSettingsBinderProvider.get());
  }

  /**
   * The annotation names the exact field this method writes.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.settings.SettingsActivity.viewModelFactory")
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.settings.SettingsActivity.pushManager")
  public static void injectPushManager(SettingsActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.settings.SettingsActivity.devSettingsBinder")
  public static void injectDevSettingsBinder(SettingsActivity instance,
      DevSettingsBinder devSettingsBinder) {
    instance.devSettingsBinder = devSettingsBinder;
  }
}
