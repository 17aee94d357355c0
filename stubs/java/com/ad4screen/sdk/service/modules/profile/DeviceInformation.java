package com.ad4screen.sdk.service.modules.profile;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the push SDK's DeviceInformation: profile fields sent to the SDK. */
public class DeviceInformation {
    private final Map<String, Object> values = new HashMap<String, Object>();

    public void set(String key, String value) {
        values.put(key, value);
    }

    public void set(String key, long value) {
        values.put(key, value);
    }

    public Map<String, Object> getValues() {
        return values;
    }
}
