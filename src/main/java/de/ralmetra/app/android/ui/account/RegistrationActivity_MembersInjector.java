/*
 * Fills the three injected fields of a RegistrationActivity: the view pager controller, the
 * reminder controller and tracking. The constructor and create() only store the providers.
 * injectMembers then resolves each provider once and writes the result straight into the activity
 * field through the static setters, which is why those fields must not be private.
 */
package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.ReminderController;
import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
  /**
   * Resolved on each injectMembers call; the provider's scope decides whether activities share a
   * controller.
   */
  private final Provider<RegistrationViewPagerController> viewPagerControllerProvider;

  private final Provider<ReminderController> reminderControllerProvider;

  private final Provider<Tracking> trackingProvider;

  public RegistrationActivity_MembersInjector(Provider<RegistrationViewPagerController> viewPagerControllerProvider, Provider<ReminderController> reminderControllerProvider, Provider<Tracking> trackingProvider) {
    this.viewPagerControllerProvider = viewPagerControllerProvider;
    this.reminderControllerProvider = reminderControllerProvider;
    this.trackingProvider = trackingProvider;
  }

  public static MembersInjector<RegistrationActivity> create(Provider<RegistrationViewPagerController> viewPagerControllerProvider, Provider<ReminderController> reminderControllerProvider, Provider<Tracking> trackingProvider) {
    return new RegistrationActivity_MembersInjector(viewPagerControllerProvider, reminderControllerProvider, trackingProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    // The fields are set in declaration order; if a later provider throws, the earlier fields
    // remain assigned.
    injectViewPagerController(instance, viewPagerControllerProvider.get());
    injectReminderController(instance, reminderControllerProvider.get());
    injectTracking(instance, trackingProvider.get());
  }

    public static void injectViewPagerController(RegistrationActivity instance,
                                                 RegistrationViewPagerController viewPagerController) {
        // The activity reads this field in configureToolbar, in its event handler and in its
        // back-press callback, so it has to be set before any of those run.
        instance.viewPagerController = viewPagerController;
    }

    public static void injectReminderController(RegistrationActivity instance,
                                                ReminderController reminderController) {
        instance.reminderController = reminderController;
    }

    public static void injectTracking(RegistrationActivity instance, Tracking tracking) {
        // The static setters work without a MembersInjector, for example to place test doubles
        // into an activity.
        instance.tracking = tracking;
    }
}
