package com.ad4screen.sdk.systems;

import android.content.Context;

import java.util.Locale;

/** Stand-in: device and partner data of the SDK. */
public class DeviceInfo {
    private static DeviceInfo instance;

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public String getCountry() { return Locale.getDefault().getCountry(); }

    public String getLanguage() { return Locale.getDefault().getLanguage(); }

    /**
     * Device id, partner id and private key come back as a fixed null in this stub; the SDK's own
     * class returns the values it holds for the app and device.
     */
    public String getDeviceId() { return null; }

    public String getPartnerId() { return null; }

    public String getPrivateKey() { return null; }

    public String getSenderId() { return null; }

    public boolean isSendPermissionOptional() { return true; }
}
