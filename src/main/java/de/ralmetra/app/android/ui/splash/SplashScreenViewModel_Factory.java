/*
 * Creates SplashScreenViewModel from ten dependencies, each kept as its own Provider and resolved
 * only when get runs. The constructor or create stores the Providers, get queries them in
 * constructor order, and newInstance calls the view model's constructor with the results. No scope
 * is recorded, so each get returns a new view model, and its lifetime is left to the
 * ViewModelComponent binding in SplashScreenViewModel_HiltModules. Dependencies with their own
 * scope, such as the Singleton OnboardingController, may still be shared between view models.
 */
package de.ralmetra.app.android.ui.splash;

import android.content.SharedPreferences;
import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.device.DeviceManager;
import de.ralmetra.app.android.ui.shared.deeplink.DeeplinkHandler;
import de.ralmetra.app.business.repository.CouponSearchSettingsHolder;
import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize;
import de.ralmetra.toolbox.storage.kvs.KeyValueStore;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a SplashScreenViewModel from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  /**
   * The ten Provider fields match the view model's constructor parameters one for one, in the same
   * order. This one supplies the key-value store.
   */
  private final Provider<KeyValueStore> kvsProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<DeviceManager> deviceManagerProvider;
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Tracking> trackingProvider;
  /**
   * OnboardingController is Singleton-scoped, so this Provider may hand the same controller to
   * every view model.
   */
  private final Provider<OnboardingController> onboardingControllerProvider;
  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;
  private final Provider<CouponSearchSettingsHolder> searchSettingsHolderProvider;
  /**
   * Resolved like the others on each get; this factory caches nothing.
   */
  private final Provider<SkipLoginIfNeededForAppetize> skipLoginIfNeededForAppetizeProvider;

  /**
   * Only stores the Providers. No dependency is created here, so nothing is resolved until get.
   */
  public SplashScreenViewModel_Factory(Provider<KeyValueStore> kvsProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<CouponSearchSettingsHolder> searchSettingsHolderProvider, Provider<SkipLoginIfNeededForAppetize> skipLoginIfNeededForAppetizeProvider) {
    this.kvsProvider = kvsProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackingProvider = trackingProvider;
    this.onboardingControllerProvider = onboardingControllerProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.searchSettingsHolderProvider = searchSettingsHolderProvider;
    this.skipLoginIfNeededForAppetizeProvider = skipLoginIfNeededForAppetizeProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    // All ten Providers are queried on every call, before newInstance runs. If any of them throws,
    // no view model is created.
    return newInstance(kvsProvider.get(), sharedPreferencesProvider.get(), deviceManagerProvider.get(), profileManagerProvider.get(), accountManagerProvider.get(), trackingProvider.get(), onboardingControllerProvider.get(), deeplinkHandlerProvider.get(), searchSettingsHolderProvider.get(), skipLoginIfNeededForAppetizeProvider.get());
  }

  /**
   * Same as the constructor, and a new factory is returned on each call.
   */
  public static SplashScreenViewModel_Factory create(Provider<KeyValueStore> kvsProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<DeviceManager> deviceManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider, Provider<OnboardingController> onboardingControllerProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<CouponSearchSettingsHolder> searchSettingsHolderProvider, Provider<SkipLoginIfNeededForAppetize> skipLoginIfNeededForAppetizeProvider) {
    return new SplashScreenViewModel_Factory(kvsProvider, sharedPreferencesProvider, deviceManagerProvider, profileManagerProvider, accountManagerProvider, trackingProvider, onboardingControllerProvider, deeplinkHandlerProvider, searchSettingsHolderProvider, skipLoginIfNeededForAppetizeProvider);
  }

  /**
   * Needs no Provider and calls the constructor directly; get uses it as well.
   */
  public static SplashScreenViewModel newInstance(KeyValueStore kvs, SharedPreferences sharedPreferences, DeviceManager deviceManager, ProfileManager profileManager, AccountManager accountManager, Tracking tracking, OnboardingController onboardingController, DeeplinkHandler deeplinkHandler, CouponSearchSettingsHolder searchSettingsHolder, SkipLoginIfNeededForAppetize skipLoginIfNeededForAppetize) {
    return new SplashScreenViewModel(kvs, sharedPreferences, deviceManager, profileManager, accountManager, tracking, onboardingController, deeplinkHandler, searchSettingsHolder, skipLoginIfNeededForAppetize);
  }
}
