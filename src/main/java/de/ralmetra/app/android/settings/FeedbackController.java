/*
 * Builds chooser intents that open an email app with a recipient, subject and body taken from
 * string resources. Each public method picks its resources and calls createEmailIntentWithCode,
 * either directly or through createEmailIntent. That method formats the subject with either an
 * error code or the app name. It formats the body with five device and account values followed by
 * any extra arguments. The context, account info and app utils passed to the constructor are
 * shared by every intent built.
 */
package de.ralmetra.app.android.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.util.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FeedbackController {

    private final AccountInfo accountInfo;
    private final Context context;
    private final AppUtils appUtils;

    public FeedbackController(final Context context, final AccountInfo accountInfo,
                              @NonNull final AppUtils appUtils) {
        this.accountInfo = accountInfo;
        this.context = context;
        this.appUtils = appUtils;
    }

    /**
     * Passes -1 as the error code, which makes the subject use the app name instead of a code.
     */
    private Intent createEmailIntent(@StringRes int addressResource, @StringRes int subjectResource, @StringRes int bodyResource, Object... emailBodyData) {
        return createEmailIntentWithCode(addressResource, subjectResource, bodyResource, -1, emailBodyData);
    }

    private Intent createEmailIntentWithCode(@StringRes int addressResource, @StringRes int subjectResource, @StringRes int bodyResource, int errorCode, Object... emailBodyData) {
        //get recipient, subject and body
        final String subject;
        // Only -1 selects the app-name branch, so an actual error code of -1 would be formatted as
        // the app name.
        if (errorCode != -1) {
            subject = context.getString(subjectResource, errorCode);
        } else {
            subject = context.getString(subjectResource, appUtils.getAppName());
        }

        // The five fixed values always come first, so body placeholders 1 to 5 refer to them and
        // extra arguments start at 6. For example, errorFeedbackIntent(42) yields the six
        // arguments manufacturer, model, OS version, account id, app version and 42.
        ArrayList<Object> emailParams = new ArrayList<>(Arrays.asList(
                Build.MANUFACTURER,
                Build.MODEL,
                appUtils.getOsVersion(),
                accountInfo.getAccountId(),
                appUtils.getAppVersion()
        ));
        // With no extra arguments, the varargs array is empty and nothing is added.
        emailParams.addAll(Arrays.asList(emailBodyData));
        final String recipient = context.getString(addressResource);
        final String body = context.getString(bodyResource, emailParams.toArray());

        //create Intent
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO); //can receive mails
        // ACTION_SENDTO with a bare mailto URI resolves only to apps that handle mailto links; the
        // recipient travels in EXTRA_EMAIL instead of the URI.
        emailIntent.setData(Uri.parse("mailto:"));
        //put email data in Intent
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {recipient});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        // The subject doubles as the chooser title.
        return Intent.createChooser(emailIntent, subject);
    }

    public Intent babyworldFeedbackIntent() {
        return createEmailIntent(R.string.babyworld_feedback_address, R.string.babyworld_feedback_title, R.string.babyworld_feedback_text);
    }

    public Intent childEditFeedbackIntent() {
        return createEmailIntent(R.string.ralmetra_feedback_address, R.string.feedback_edit_child_title, R.string.feedback_edit_child_body);
    }

    public Intent errorFeedbackIntent(int errorCode) {
        // The code is passed twice: once to format the subject and once as the sixth body
        // argument.
        return createEmailIntentWithCode(R.string.ralmetra_feedback_address, R.string.error_email_subject_with_error_code, R.string.error_email_body, errorCode, errorCode);
    }

    public Intent settingsFeedbackIntent() {
        return createEmailIntent(R.string.ralmetra_feedback_address, R.string.settings_feedback_title, R.string.settings_feedback_body);
    }

    /**
     * Sends to the general feedback address with caller-chosen subject and body; the app name
     * fills the subject's format argument.
     */
    public Intent feedbackIntent(@StringRes int subjectResource, @StringRes int bodyResource) {
        return createEmailIntent(R.string.ralmetra_feedback_address, subjectResource, bodyResource);
    }
}
