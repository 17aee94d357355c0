/*
 * Display capability for Babywelt screens whose default methods forward to static helpers in
 * BabyweltBaseDisplayDefaults, passing the display itself first, so an implementing view gets a
 * birthday uploader and callback-taking error and info dialogs without writing them.
 */
package de.ralmetra.app.android.babyworld;

import android.content.Context;
import android.view.View;

import de.ralmetra.app.android.core.BirthdayUploader;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

public interface BabyweltBaseDisplay {
    default BirthdayUploader createBirthdayUploader(Context context, UserProfileEntity profile, View rootView) {
        return BabyweltBaseDisplayDefaults.createBirthdayUploader(this, context, profile, rootView);
    }

    default void showErrorDialog(Context context, Runnable callback) {
        BabyweltBaseDisplayDefaults.showErrorDialog(this, context, callback);
    }
    
    default void showInfoDialog(Context context, Runnable callback) {
        BabyweltBaseDisplayDefaults.showInfoDialog(this, context, callback);
    }
}
