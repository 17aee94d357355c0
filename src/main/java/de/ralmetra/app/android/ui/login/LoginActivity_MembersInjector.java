/*
 * Fills LoginActivity's reminderController, pushManager and timeProvider fields from three Dagger
 * providers. create and the constructor only store the providers; injectMembers later fetches one
 * value from each and passes it to a static method that performs the single field assignment.
 */
package de.ralmetra.app.android.ui.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.ui.shared.ReminderController;
import de.ralmetra.toolbox.datetime.TimeProvider;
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
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  // Nothing is fetched here; values are requested only when injectMembers runs, so providers can
  // be built before their dependencies are ready.
  public LoginActivity_MembersInjector(Provider<ReminderController> reminderControllerProvider, Provider<PushManager> pushManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    this.reminderControllerProvider = reminderControllerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Order is fixed, reminderController, then pushManager, then timeProvider, and each value
    // comes fresh from its provider on this call; an exception from a later provider leaves the
    // earlier fields already assigned.
    injectReminderController(instance, reminderControllerProvider.get());
    injectPushManager(instance, pushManagerProvider.get());
    injectTimeProvider(instance, timeProviderProvider.get());
  }

  public static MembersInjector<LoginActivity> create(Provider<ReminderController> reminderControllerProvider, Provider<PushManager> pushManagerProvider, Provider<TimeProvider> timeProviderProvider) {
    return new LoginActivity_MembersInjector(reminderControllerProvider, pushManagerProvider, timeProviderProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.login.LoginActivity.reminderController")
  public static void injectReminderController(LoginActivity instance, ReminderController reminderController) {
    // A direct write to a field of LoginActivity, so that field must be visible from this package
    // and not private.
    instance.reminderController = reminderController;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.login.LoginActivity.pushManager")
  public static void injectPushManager(LoginActivity instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.login.LoginActivity.timeProvider")
  public static void injectTimeProvider(LoginActivity instance, TimeProvider timeProvider) {
    // Like the other two, this overwrites any value the field already held.
    instance.timeProvider = timeProvider;
  }
}
