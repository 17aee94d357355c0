/*
 * Sets up push notifications and stores the notification opt-in state. The constructor registers a
 * high-importance notification channel on Android O and later. updateCustomerNumber sends the
 * account id as a numeric device attribute to the A4S SDK and, the first time, derives the opt-in
 * flag from older per-channel preferences. refreshDevice calls it only when an account exists, and
 * the other instance methods read or write the notificationsActivated flag in the shared
 * preferences.
 */
package de.ralmetra.app.android.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountInfo;

import timber.log.Timber;

public class PushManager {

    private Context context;
    private final AccountInfo accountInfo;
    private final SharedPreferences preferences;

    /**
     * Channel names from the older per-channel settings; only their names are used, to build
     * preference keys.
     */
    public enum Channel {
        Coupons, Promotions
    }

    public PushManager(Context context, AccountInfo accountInfo, SharedPreferences preferences) {
        this.context = context;
        this.accountInfo = accountInfo;
        this.preferences = preferences;

        // Notification channels exist only from API 26 (O); creating a channel with an id that
        // already exists only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        "general notifications",
                        context.getString(R.string.notification_channel_name),
                        NotificationManager.IMPORTANCE_HIGH);

                notificationChannel.setDescription(
                        context.getString(R.string.notification_channel_description));
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    private String channelKey(Channel channel) {
        // Joins the prefix, the account id and the channel name with no separator, so account 12
        // and Coupons give channel_12Coupons.
        return "channel_" + accountInfo.getAccountId() + channel.name();
    }

    /**
     * Lock or unlock push notifications and in app messages.
     *
     * @param locked if true, locks push notifications and in app messages; if false, unlocks them
     */
    public static void setNotificationsLocked(Context context, boolean locked) {
        A4S.get(context).setPushNotificationLocked(locked);
        A4S.get(context).setInAppDisplayLocked(locked);
    }

    public boolean areNotificationsActivated() {
        return preferences.getBoolean("notificationsActivated", false);
    }

    public void refreshDevice() {
        if (accountInfo.hasAccount()) {
            updateCustomerNumber(accountInfo.getAccountId());
        }
    }

    public void updateCustomerNumber(String accountId) {
        // A null or non-numeric id is logged, and 0 is sent as the attribute, so the device
        // information is updated in either case.
        long customerNumber = 0;
        try {
            customerNumber = Long.parseLong(accountId);
        } catch (NumberFormatException nfe) {
            Timber.e(nfe, "failed to format number for String " + accountId + " : " + " %s",
                    nfe.getMessage());
        }
        DeviceInformation deviceInformation = new DeviceInformation();
        deviceInformation.set("appKundennummer", Long.valueOf(customerNumber));
        A4S.get(context).updateDeviceInformation(deviceInformation);

        // The migration below is skipped for a null id, because its keys depend on the account.
        if (accountId == null) {
            return;
        }

        // Older app versions may not have the option for setting notifications activation,
        // so we detect here, if the former channel based settings have been used
        // If we find new user without the channel based settings, the user will get activated
        // notifications.
        if (!preferences.contains("notificationsActivated")) {
            // Reached only while notificationsActivated is unset, and both branches store it, so
            // this migration runs once. If either older channel key is missing, the user is opted
            // in.
            if (preferences.contains(channelKey(Channel.Coupons))
                    && preferences.contains(channelKey(Channel.Promotions))) {
                // Notifications are activated if either channel was on: Coupons false and
                // Promotions true gives true, and both false gives false.
                boolean activated = preferences.getBoolean(channelKey(Channel.Coupons), false)
                        || preferences.getBoolean(channelKey(Channel.Promotions), false);
                preferences.edit().putBoolean("notificationsActivated", activated).apply();
            } else {
                preferences.edit().putBoolean("notificationsActivated", true).apply();
            }
        }
    }

    public void setNotificationsActivated(boolean activated) {
        // Skips the write when the stored value, false if unset, already matches, so passing false
        // with no stored flag writes nothing.
        if (areNotificationsActivated() != activated) {
            preferences.edit().putBoolean("notificationsActivated", activated).apply();
        }
    }

}
