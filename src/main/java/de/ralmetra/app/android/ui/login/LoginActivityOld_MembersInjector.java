package de.ralmetra.app.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.ui.shared.ReminderController;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityOld_MembersInjector implements MembersInjector<LoginActivityOld> {
  /**
   * Sets no fields itself. Each static helper below assigns a single field.
   */
  @Override
  public void injectMembers(LoginActivityOld instance) {
  }

  /**
   * These helpers write fields directly, so reminderController and pushManager must stay
   * non-private and reachable from this package.
   */
  public static void injectReminderController(LoginActivityOld instance,
      ReminderController reminderController) {
    instance.reminderController = reminderController;
  }

  public static void injectPushManager(LoginActivityOld instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
