/*
 * Static helpers that each take a display, a context and the hook's inputs. The two dialog helpers
 * differ only in their message. The uploader helper builds the uploader, hands it to the date
 * picker dialog, shows the picker when the context leads to a FragmentActivity, and returns the
 * uploader either way.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.BirthdayHelper;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.core.DialogBuilder;
import de.ralmetra.app.android.profile.BirthdayUploadedEvent;
import de.ralmetra.app.android.util.ErrorHandler;

/**
 * The shared bodies of BabyweltBaseDisplay's hooks: the birthday info and error dialogs, whose
 * button runs the callback, and the birthday uploader, which opens the birth date picker and posts
 * a BirthdayUploadedEvent once the picked date is stored.
 */
final class BabyweltBaseDisplayDefaults {

    /**
     * Private, so the class is not instantiated from outside.
     */
    private BabyweltBaseDisplayDefaults() {
    }

    static void showInfoDialog(BabyweltBaseDisplay display, Context context, Runnable callback) {
        DialogBuilder.alert(context, R.string.registration_birthday_description)
                .setPositiveListener((dialog, which) -> callback.run())
                .show();
    }

    static void showErrorDialog(BabyweltBaseDisplay display, Context context, Runnable callback) {
        DialogBuilder.alert(context, R.string.babyworld_birthday_error)
                .setPositiveListener((dialog, which) -> callback.run())
                .show();
    }

    static BirthdayUploader createBirthdayUploader(BabyweltBaseDisplay display, Context context,
                                                   UserProfileEntity profile, View rootView) {
        // The posted event carries the profile the uploader hands to this lambda, not the profile
        // passed in here.
        final BirthdayUploader uploader = new BirthdayUploader(rootView, profile,
                updatedProfile -> EventBus.getDefault().post(new BirthdayUploadedEvent(updatedProfile, true)));
        // The lambda that ignores its dialog argument means closing the picker runs nothing
        // further here.
        final DatePickerDialog dialog = BirthdayHelper.createBirthdayDatePickerDialog(
                context, profile.getDayOfBirth(), uploader, dialogInterface -> { }, true);
        // The picker needs an Activity's fragment manager.
        final Context activity = BaseActivity_MembersInjector.unwrapContext(context);
        // If the unwrapped context is not a FragmentActivity, the picker is not shown and the
        // missing activity is reported, but the uploader is still returned.
        if (activity instanceof FragmentActivity) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "Datepickerdialog");
        } else {
            ErrorHandler.reportMissingActivity(activity);
        }
        return uploader;
    }
}
