/*
 * Supplies ActionDeeplink instances for Dagger. The factory stores three providers, and each get()
 * pulls a ProfileManager, an AccountManager and a Tracking from them and passes them through
 * newInstance to the ActionDeeplink constructor. No instance is cached here, so every get() call
 * yields a new ActionDeeplink.
 */
package de.ralmetra.app.android.ui.shared.deeplink;

import de.ralmetra.app.android.business.account.AccountManager;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.tracking.Tracking;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory that builds a ActionDeeplink from its constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActionDeeplink_Factory implements Factory<ActionDeeplink> {
  private final Provider<ProfileManager> profileManagerProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Tracking> trackingProvider;

  public ActionDeeplink_Factory(Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public ActionDeeplink get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // profile manager, account manager, tracking, which matches the constructor's parameter order.
    return newInstance(profileManagerProvider.get(), accountManagerProvider.get(), trackingProvider.get());
  }

  public static ActionDeeplink_Factory create(Provider<ProfileManager> profileManagerProvider, Provider<AccountManager> accountManagerProvider, Provider<Tracking> trackingProvider) {
    return new ActionDeeplink_Factory(profileManagerProvider, accountManagerProvider, trackingProvider);
  }

  /**
   * Builds the deeplink directly from dependencies that are already resolved, without going
   * through the providers.
   */
  public static ActionDeeplink newInstance(ProfileManager profileManager, AccountManager accountManager, Tracking tracking) {
    return new ActionDeeplink(profileManager, accountManager, tracking);
  }
}
