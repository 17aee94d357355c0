/*
 * Fills the accountInfo field of an AppLockedActivity. injectMembers asks the provider for a value
 * on every call, so it must run before the activity reads that field.
 */
package de.ralmetra.app.android.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import de.ralmetra.app.android.account.AccountInfo;

import javax.inject.Provider;

/**
 * Sets the activity's account info.
 */
@DaggerGenerated
public final class AppLockedActivity_MembersInjector implements MembersInjector<AppLockedActivity> {
  private final Provider<AccountInfo> accountInfoProvider;

  public AppLockedActivity_MembersInjector(Provider<AccountInfo> accountInfoProvider) {
    this.accountInfoProvider = accountInfoProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<AppLockedActivity> create(Provider<AccountInfo> accountInfoProvider) {
    return new AppLockedActivity_MembersInjector(accountInfoProvider);
  }

  @Override
  public void injectMembers(AppLockedActivity instance) {
    instance.accountInfo = accountInfoProvider.get();
  }
}
