package de.ralmetra.app.android.ui.account;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.ui.shared.ReminderController;
import de.ralmetra.tracking.Tracking;

@QualifierMetadata
@DaggerGenerated
public final class RegistrationActivity_MembersInjector implements MembersInjector<RegistrationActivity> {
    /**
     * Each setter writes a field directly, so viewPagerController, reminderController and tracking
     * must stay non-private on RegistrationActivity.
     */
    public static void injectViewPagerController(RegistrationActivity instance,
                                                 RegistrationViewPagerController viewPagerController) {
        instance.viewPagerController = viewPagerController;
    }

    public static void injectReminderController(RegistrationActivity instance,
                                                ReminderController reminderController) {
        instance.reminderController = reminderController;
    }

    public static void injectTracking(RegistrationActivity instance, Tracking tracking) {
        instance.tracking = tracking;
    }
}
