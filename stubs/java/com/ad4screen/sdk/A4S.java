package com.ad4screen.sdk;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.Map;

/**
 * Stand-in for the marketing/push SDK's entry point A4S (the SDK is served by no registry): keeps
 * the lock flags and device information the app hands it.
 */
public abstract class A4S {

    public interface Callback<T> {
        void onResult(T result);

        void onError(int code, String reason);
    }

    private static A4S instance;

    public static synchronized A4S get(Context context) {
        if (instance == null) {
            instance = new A4S() {};
        }
        return instance;
    }

    public static Bundle getPushBundleFromMap(Map<String, String> data) {
        Bundle bundle = new Bundle();
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /** Key that marks the SDK's own push messages. */
    private static final String PUSH_ID_KEY = "a4sid";

    private boolean pushNotificationLocked;
    private boolean inAppDisplayLocked;
    private final Map<String, Object> deviceInformation = new java.util.HashMap<String, Object>();

    public boolean isAccengagePush(Bundle bundle) {
        return bundle != null && bundle.containsKey(PUSH_ID_KEY);
    }

    /** The stand-in has no notification UI: it logs the message unless pushes are locked. */
    public void handlePushMessage(Bundle bundle) {
        if (pushNotificationLocked || !isAccengagePush(bundle)) {
            return;
        }
        Log.info("push message " + bundle.getString(PUSH_ID_KEY));
    }

    public void setPushNotificationLocked(boolean locked) {
        pushNotificationLocked = locked;
    }

    public boolean isPushNotificationLocked() {
        return pushNotificationLocked;
    }

    public void setInAppDisplayLocked(boolean locked) {
        inAppDisplayLocked = locked;
    }

    public boolean isInAppDisplayLocked() {
        return inAppDisplayLocked;
    }

    public void updateDeviceInformation(DeviceInformation information) {
        deviceInformation.putAll(information.getValues());
    }

    public Map<String, Object> getDeviceInformation() {
        return java.util.Collections.unmodifiableMap(deviceInformation);
    }
}
