/*
 * Turns a push payload into a posted system notification. parse reads the title and message,
 * isValid needs a message and an initialized SDK, and prepare builds the launch intent, makes sure
 * the channel exists and posts the notification. The action counts as completed only after prepare
 * has posted; an app without a launch activity makes prepare return false without posting.
 */
package de.d360.android.sdk.v2.actions;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

import org.json.JSONObject;

/**
 * "showNotification": posts the push's notification (payload "title" and "message"); tapping it
 * starts the app with LAUNCH_TYPE "pushNotification", which the SDK core reads on start.
 */
public class ShowNotificationAction extends AbstractAction {

  /** The id the SDK core cancels its notification by. */
  static final int NOTIFICATION_ID = 101;
  /**
   * Every notification from this action is posted to this channel; on Android O and later the
   * channel is created under this id before posting, because there a notification naming an
   * unknown channel is not shown.
   */
  private static final String CHANNEL_ID = "d360_notifications";

  private String title;
  private String message;

  public ShowNotificationAction(JSONObject payload, JSONObject context) {
    super(payload, context);
  }

  @Override
  public boolean parse() {
    boolean result = super.parse();
    if (payload != null) {
      title = payload.optString("title", null);
      // With null as the fallback, a payload without "message" leaves message null, and isValid
      // then rejects the action.
      message = payload.optString("message", null);
    }
    return result;
  }

  @Override
  public boolean isValid() {
    return message != null && D360SdkCore.getApplicationContext2() != null;
  }

  @Override
  public boolean prepare() {
    // The context is used without a null check, so prepare relies on isValid having passed first.
    Context context = D360SdkCore.getApplicationContext2();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    if (launch == null) {
      D360Log.error("(ShowNotificationAction#prepare()) The app has no launch activity");
      return false;
    }
    launch.putExtra("LAUNCH_TYPE", "pushNotification");
    launch.putExtra("senderId", senderId);
    launch.putExtra("notificationId", notificationId);

    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel whose id already exists leaves the existing one in place, so doing this
      // before every post does no harm.
      manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications",
          NotificationManager.IMPORTANCE_DEFAULT));
    }
    // The PendingIntent uses NOTIFICATION_ID as its request code with FLAG_UPDATE_CURRENT, so a
    // later notification updates the extras of the same pending intent instead of adding a second
    // one; FLAG_IMMUTABLE is required by newer Android versions.
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(D360SdkCore.getNotificationIconId())
        .setContentText(message)
        .setAutoCancel(true)
        .setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    if (title != null) {
      builder.setContentTitle(title);
    }
    // Posting under the fixed id replaces any notification this action showed before, so at most
    // one of them is visible at a time.
    manager.notify(NOTIFICATION_ID, builder.build());

    completed = true;
    return true;
  }
}
