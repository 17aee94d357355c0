package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.account.AccountInfo;

@QualifierMetadata
@DaggerGenerated
public final class AppLockedActivity_MembersInjector implements MembersInjector<AppLockedActivity> {
  /**
   * These methods write straight into the activity's fields, so those fields cannot be private. No
   * null check is made.
   */
  public static void injectAccountInfo(AppLockedActivity instance, AccountInfo accountInfo) {
    instance.accountInfo = accountInfo;
  }

  public static void injectPushManager(AppLockedActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
