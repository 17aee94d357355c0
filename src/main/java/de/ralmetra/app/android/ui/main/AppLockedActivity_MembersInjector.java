/*
 * Fills the AppLockedActivity's injected fields. create stores one provider for the AccountInfo
 * and one for the PushManager, and injectMembers pulls a value from each and writes it through the
 * static inject helpers. Those helpers assign the activity's fields directly, so the fields must
 * stay non-private and non-final.
 */
package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.account.AccountInfo;

@QualifierMetadata
@DaggerGenerated
public final class AppLockedActivity_MembersInjector implements MembersInjector<AppLockedActivity> {
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<PushManager> pushManagerProvider;

  public AppLockedActivity_MembersInjector(Provider<AccountInfo> accountInfoProvider, Provider<PushManager> pushManagerProvider) {
    this.accountInfoProvider = accountInfoProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  public static MembersInjector<AppLockedActivity> create(Provider<AccountInfo> accountInfoProvider, Provider<PushManager> pushManagerProvider) {
    return new AppLockedActivity_MembersInjector(accountInfoProvider, pushManagerProvider);
  }

  @Override
  public void injectMembers(AppLockedActivity instance) {
    // Account info is set before the push manager, and each call takes a fresh value from its
    // provider.
    injectAccountInfo(instance, accountInfoProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static void injectAccountInfo(AppLockedActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectPushManager(AppLockedActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
