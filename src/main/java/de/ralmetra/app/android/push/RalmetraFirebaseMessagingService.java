/*
 * Receives Firebase Cloud Messaging callbacks and drops them when push notifications are switched
 * off for the user. Data messages go to the Accengage SDK on the main thread. The app component
 * fills the injected fields in onCreate, which has to run before onMessageReceived reads
 * pushManager. A new registration token is stored in the shared preferences under "fcm_token_key".
 */
package de.ralmetra.app.android.push;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ad4screen.sdk.A4S;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dev.NotificationsLogger;

import javax.inject.Inject;

import timber.log.Timber;

public class RalmetraFirebaseMessagingService extends FirebaseMessagingService {

    @Inject SharedPreferences preferences;
    @Inject TimeProvider timeProvider;
    @Inject NotificationsLogger notificationsLogger;
    @Inject PushManager pushManager;

    /**
     * Bound to the main looper, so the Accengage check and handling run on the main thread
     * whichever thread posted the message; the bundle travels as the message data.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            A4S accengageInstance = A4S.get(getApplicationContext());
            Bundle bundle = msg.getData();

            // Bundles that A4S does not recognise as its own push are only logged and never
            // displayed.
            if (accengageInstance.isAccengagePush(bundle)) {
                accengageInstance.handlePushMessage(bundle);
            } else {
                Timber.d("non Accengage message %s", bundle.toString());
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Injector.getAppComponent().injectRalmetraFirebaseMessagingService(this);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (!pushManager.areNotificationsActivated()) {
            Timber.d("notifications are not activated for this user");
            return;
        }

        // A message with a non-empty data map takes the Accengage route even if it also carries a
        // notification part.
        if (!remoteMessage.getData().isEmpty()) {
            // This is data message, use Accengage flow
            Message msg = handler.obtainMessage();
            // A4S converts the string map into the bundle format that its isAccengagePush and
            // handlePushMessage calls expect.
            msg.setData(A4S.getPushBundleFromMap(remoteMessage.getData()));
            msg.sendToTarget();
        } else {
            // This is notification message, it is only logged
            final RemoteMessage.Notification notification = remoteMessage.getNotification();
            // getNotification may return null, so the body is guarded and the text "null" is
            // logged instead.
            Timber.d("Notification message: body=%s", notification != null ? notification.getBody() : "null");
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Timber.d("onTokenRefresh, new token=%s", token);
        // apply stores the token without blocking, and each refresh overwrites the previous value
        // under the same key.
        preferences.edit().putString("fcm_token_key", token).apply();
    }
}
