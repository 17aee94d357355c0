/*
 * Looks up this device's identifiers and its server-side device record, and keeps the FCM token
 * and advertising ID both in shared preferences and as static request headers. getDevice fetches
 * the record through DeviceWebService, keyed by getDeviceId, and holds it in memory until
 * resetDevice; the two observe methods read permission flags from that record and deliver them on
 * the main thread. onFcmTokenTaskComplete and getAdvertisingId write under the same preference
 * keys that getFcmToken and getGaid read. hasDeviceIdentifiers combines those stored values with
 * the Android ID, so what it reports depends on what the writers have stored.
 */
package de.ralmetra.app.android.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;


import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import de.ralmetra.app.android.core.ContextAdIdInfoSupplier;
import de.ralmetra.app.android.core.BaseActivity_MembersInjector;
import de.ralmetra.app.android.core.RalmetraRequestInterceptor;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.DeviceWebService;
import de.ralmetra.app.android.webservices.model.Device;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class DeviceManager {

    private Context context;
    private DeviceWebService deviceWebService;
    private SharedPreferences preferences;
    private RalmetraRequestInterceptor requestInterceptor;
    /**
     * Last device record fetched successfully; null before the first successful fetch and again
     * after resetDevice.
     */
    private Device cachedDevice;

    public DeviceManager(Context context, DeviceWebService deviceWebService,
                         SharedPreferences preferences, RalmetraRequestInterceptor requestInterceptor) {
        this.context = context;
        this.deviceWebService = deviceWebService;
        this.preferences = preferences;
        this.requestInterceptor = requestInterceptor;
    }

    /**
     * Appends Build.SERIAL to ANDROID_ID when the serial is non-null, so id "a1" and serial "S9"
     * give "a1S9"; otherwise returns ANDROID_ID alone. getDevice uses the result as its lookup
     * key.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String serial = Build.SERIAL;
        return serial != null ? id + serial : id;
    }

    /**
     * Unlike getDeviceId, this turns a null ANDROID_ID into an empty string, so callers can test
     * for emptiness without a null check.
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (id == null) {
            id = "";
        }

        return id;
    }

    /**
     * The cache is checked when this method is called, not when the Single is subscribed. A cached
     * record is replayed without a network call. Only a successful response is stored, so after a
     * failed fetch the next call tries again. Errors pass through DeviceErrorHandler before they
     * reach the subscriber.
     */
    private Single<Device> getDevice() {
        if (cachedDevice != null) {
            return Single.just(cachedDevice);
        } else {
            return deviceWebService.getDevice(getDeviceId(context))
                    .doOnSuccess(device -> this.cachedDevice = device)
                    .doOnError(DeviceErrorHandler.INSTANCE);
        }
    }

    /**
     * Returns the empty string when nothing has been stored under the key.
     */
    public static String getFcmToken(SharedPreferences preferences) {
        return preferences.getString("fcm_token_key", "");
    }

    public static String getGaid(SharedPreferences preferences) {
        return preferences.getString("gaid_key", "");
    }

    /**
     * Writes the placeholder "unknown" instead of removing the entry, so the preference and the
     * Firebase-Token header always carry the same value.
     */
    private void clearFcmToken() {
        preferences.edit().putString("fcm_token_key", "unknown").apply();
        requestInterceptor.putStaticHeader("Firebase-Token", "unknown");
    }

    /**
     * Makes the next getDevice call fetch the record from the server again.
     */
    public void resetDevice() {
        cachedDevice = null;
    }

    /**
     * The fetch runs on the io scheduler; the flag is mapped and delivered on the main thread.
     */
    public Single<Boolean> observeAnonymousAccountAllowed() {
        return getDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Device::isAnonymousAccountAllowed);
    }

    /**
     * True when the Android ID is non-empty and at least one of the stored GAID or FCM token is
     * non-empty. Every call reads settings and preferences again.
     */
    public boolean hasDeviceIdentifiers() {
        return (StringUtils.isNotNullOrEmpty(getAndroidId(context)) && StringUtils.isNotNullOrEmpty(getGaid(preferences)))
                || (StringUtils.isNotNullOrEmpty(getAndroidId(context)) && StringUtils.isNotNullOrEmpty(getFcmToken(preferences)));
    }

    public Single<Boolean> observeRegistrationAllowed() {
        return getDevice()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(Device::isRegistrationAllowed);
    }

    /**
     * Completion callback for an FCM instance-id task. The emitter only ever gets onSuccess, never
     * onError: it receives the token on success, or "unknown" when the task failed or returned no
     * token. With persistResult, the token or the placeholder is written to preferences and the
     * header before anything is emitted. Nothing is emitted once the subscriber has disposed.
     */
    public void onFcmTokenTaskComplete(boolean persistResult, SingleEmitter<String> emitter, Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Timber.e(task.getException(), "getInstanceId failed. Exception: %s",
                    task.getException() != null ? task.getException().getMessage() : null);
            if (persistResult) {
                clearFcmToken();
            }

            if (!emitter.isDisposed()) {
                emitter.onSuccess("unknown");
            }
        } else if (task.getResult() != null && StringUtils.isNotNullOrEmpty(task.getResult().getToken())) {
            String token = task.getResult().getToken();

            Timber.d("Get Fcm Token success");

            if (persistResult) {
                preferences.edit().putString("fcm_token_key", token).apply();
                requestInterceptor.putStaticHeader("Firebase-Token", token);
            }

            if (!emitter.isDisposed()) {
                emitter.onSuccess(token);
            }
        } else {
            Timber.d("getInstanceId failed. Task is not successful");
            if (persistResult) {
                clearFcmToken();
            }

            if (!emitter.isDisposed()) {
                emitter.onSuccess("unknown");
            }
        }
    }

    /**
     * Gets the advertising info from the ad-id supplier. Returns an empty string when no info is
     * available or when ad tracking is limited. With persistResult, the same masked value is
     * stored and set as the Google-Ad-Id header, so a device with limited tracking stores an empty
     * GAID.
     */
    public String getAdvertisingId(boolean persistResult) {
        AdvertisingIdClient.Info info = ((ContextAdIdInfoSupplier) BaseActivity_MembersInjector.createAdIdInfoSupplier(context)).invoke();
        String gaid = "";
        if (info != null) {
            gaid = info.getId();
            boolean limitEnabled = info.isLimitAdTrackingEnabled();
            if (persistResult) {
                String value = limitEnabled ? "" : gaid;
                preferences.edit().putString("gaid_key", value).apply();
                requestInterceptor.putStaticHeader("Google-Ad-Id", value);
            }

            // Applies the same mask as the persisted value, so the return value matches what was
            // stored.
            gaid = limitEnabled ? "" : gaid;
        }
        return gaid;
    }

}
