/*
 * Fills LoginActivityOld's reminderController and pushManager fields from Dagger providers.
 * injectMembers fetches one value per provider and hands each to a static inject method that
 * performs a single assignment and can also be called on its own.
 */
package de.ralmetra.app.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.ui.shared.ReminderController;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class LoginActivityOld_MembersInjector implements MembersInjector<LoginActivityOld> {
  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<PushManager> pushManagerProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public LoginActivityOld_MembersInjector(Provider<ReminderController> reminderControllerProvider, Provider<PushManager> pushManagerProvider) {
    this.reminderControllerProvider = reminderControllerProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivityOld instance) {
    // Fields are set in order, reminderController then pushManager, each with a value fetched from
    // its provider on this call; if the second provider throws, reminderController is already set
    // and pushManager is not.
    injectReminderController(instance, reminderControllerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
  }

  public static MembersInjector<LoginActivityOld> create(Provider<ReminderController> reminderControllerProvider, Provider<PushManager> pushManagerProvider) {
    return new LoginActivityOld_MembersInjector(reminderControllerProvider, pushManagerProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.login.LoginActivityOld.reminderController")
  public static void injectReminderController(LoginActivityOld instance, ReminderController reminderController) {
    // Assigns directly, so the field in LoginActivityOld must not be private, and any earlier
    // value is replaced.
    instance.reminderController = reminderController;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.login.LoginActivityOld.pushManager")
  public static void injectPushManager(LoginActivityOld instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
}
