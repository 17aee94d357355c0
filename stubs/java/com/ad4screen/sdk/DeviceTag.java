package com.ad4screen.sdk;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Stand-in: a device tag (category, name) with typed custom parameters. */
public class DeviceTag {
    private final String category;
    private final String name;
    private final Map<String, Object> customParameters = new HashMap<String, Object>();

    public DeviceTag(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public void addCustomParameter(String key, String value) { customParameters.put(key, value); }

    public void addCustomParameter(String key, int value) { customParameters.put(key, value); }

    public void addCustomParameter(String key, long value) { customParameters.put(key, value); }

    public void addCustomParameter(String key, boolean value) { customParameters.put(key, value); }

    public void addCustomParameter(String key, Date value) { customParameters.put(key, value); }
}
