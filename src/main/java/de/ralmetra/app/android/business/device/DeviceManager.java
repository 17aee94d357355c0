/*
 * Holds the backend record for this device and the identifier it is looked up by. On regular
 * environments the identifier is the Android ID plus the build serial; on internal ones it is
 * built from random parts persisted in SharedPreferences. getDevice fetches the record by that
 * identifier and answers from cachedDevice whenever that field is non-null. updateDevice can clear
 * the field first and adds a timeout outside internal environments, and createDeviceRequest can
 * run it before reading the Firebase messaging token.
 */
package de.ralmetra.app.android.business.device;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import androidx.constraintlayout.compose.b_2;

import de.ralmetra.app.web.device.api.DeviceApi;
import de.ralmetra.app.web.device.model.DeviceDto;
import de.ralmetra.app.web.interceptor.RequestHeadersInterceptor;
import de.ralmetra.env.RsmEnv;
import de.ralmetra.env.RsmEnvKt;


import io.reactivex.Scheduler;
import io.reactivex.Single;
import com.google.firebase.messaging.FirebaseMessaging;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDoOnError;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleTimeout;
import io.reactivex.schedulers.Schedulers;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

@Singleton
public class DeviceManager {

    /**
     * While this is non-null, getDevice returns it without a request; updateDevice(true) clears
     * it.
     */
    public DeviceDto cachedDevice;
    public final Context context;
    public final DeviceApi deviceApi;
    public final SharedPreferences preferences;
    public final RequestHeadersInterceptor requestHeadersInterceptor;

    @Inject

    public DeviceManager(@ApplicationContext Context context, DeviceApi deviceApi, SharedPreferences sharedPreferences, RequestHeadersInterceptor requestHeadersInterceptor) {
        this.context = context;
        this.deviceApi = deviceApi;
        this.preferences = sharedPreferences;
        this.requestHeadersInterceptor = requestHeadersInterceptor;
    }

    public static String getDeviceIdentifier(Context context, SharedPreferences sharedPreferences) {
        if (!RsmEnvKt.isInternalEnv(RsmEnv.Companion.getCurrent())) {
            String serial = Build.SERIAL;
            String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            // A null Build.SERIAL leaves just the Android ID; otherwise, for example, ID "a1" and
            // serial "S9" give "a1S9".
            return serial != null ? androidId + serial : androidId;
        }
        // Internal environments use random identifier parts that are generated once and persisted.
        if (sharedPreferences.contains("debug_identifier_android_id") && sharedPreferences.contains("debug_identifier_build_serial")) {
            // When both parts are stored they are concatenated, so the identifier stays stable
            // across launches.
            return sharedPreferences.getString("debug_identifier_android_id", null) + sharedPreferences.getString("debug_identifier_build_serial", null);
        }
        String androidId;
        if (sharedPreferences.contains("debug_identifier_android_id")) {
            androidId = sharedPreferences.getString("debug_identifier_android_id", null);
        } else {
            // Sixteen random characters are written back so later calls reuse them; the serial
            // part below adds 24, giving a 40-character identifier.
            androidId = randomString(16);
            sharedPreferences.edit().putString("debug_identifier_android_id", androidId).apply();
        }
        String buildSerial;
        if (sharedPreferences.contains("debug_identifier_build_serial")) {
            buildSerial = sharedPreferences.getString("debug_identifier_build_serial", null);
        } else {
            buildSerial = randomString(24);
            sharedPreferences.edit().putString("debug_identifier_build_serial", buildSerial).apply();
        }
        return androidId + buildSerial;
    }

    public static String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int index = 0; index < length; index++) {
            // nextInt(63) draws an index from 0 to 62, covering every symbol of the 63-character
            // alphabet.
            sb.append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-".charAt(new Random().nextInt(63)));
        }
        return sb.toString();
    }

    public final Single getDevice() {
        DeviceDto deviceDto = this.cachedDevice;
        if (deviceDto != null) {
            // A held record skips the network call entirely.
            return Single.just(deviceDto);
        }
        String deviceIdentifier = getDeviceIdentifier(this.context, this.preferences);
        Single device = this.deviceApi.getDevice(deviceIdentifier);
        SingleDoOnSuccess singleDoOnSuccess = new SingleDoOnSuccess(device, new b_2(this, 2));
        // The compiled error consumer (core.view.accessibility.a_2 kind 8) exists nowhere; GUESS:
        // it logged the failed fetch, the error itself still reaches the subscriber.
        io.reactivex.functions.Consumer<Throwable> onError = throwable -> timber.log.Timber.Forest.w(throwable, "Fetching the device failed");
        return new SingleDoOnError(singleDoOnSuccess, onError);
    }

    public final Single updateDevice(boolean forceUpdate) {
        // GUESS: DeviceApi has no update call (its compiled DeviceUpdateOnSubscribe exists nowhere);
        // the device is fetched (GET devices/{id}), a forced update past the held device.
        if (forceUpdate) {
            // Clearing the held record forces getDevice to request it again.
            this.cachedDevice = null;
        }
        Single create = getDevice();
        if (RsmEnvKt.isInternalEnv(RsmEnv.Companion.getCurrent())) {
            // Internal environments wait for the result with no time limit.
            return create;
        }
        // Outside internal environments the request is bounded by a timeout (GUESS: 10 s, the
        // bound AdMeController puts on its request).
        return create.timeout(10_000L, TimeUnit.MILLISECONDS, Schedulers.computation());
    }

    /**
     * Emits the current Firebase messaging token. With register, the device is first updated at
     * the backend (see updateDevice), then the token is read.
     */
    public final Single<String> createDeviceRequest(boolean register) {
        // Single.create defers the token lookup until subscription, and each new subscription asks
        // FirebaseMessaging again.
        Single<String> token = Single.create(emitter -> FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError));
        // With register, the token is read only after the update succeeds. The update's value is
        // discarded, and its error or timeout fails the whole Single.
        return register ? ((Single<?>) updateDevice(false)).flatMap(ignored -> token) : token;
    }
}
