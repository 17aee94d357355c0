package de.syritia.blaetterkatalog.xcore.binding;

import java.util.LinkedHashMap;

/**
 * String keys to string values, such as the additional data of a link area.
 */
public class StringMap {
    private final LinkedHashMap<String, String> map = new LinkedHashMap<>();

    public static StringMap create() {
        return new StringMap();
    }

    public void put(String key, String value) {
        map.put(key, value);
    }

    public String get(String key) {
        return map.get(key);
    }

    /** The keys in insertion order. */
    public StringArray getKeys() {
        StringArray keys = StringArray.create();
        for (String key : map.keySet()) {
            keys.add(key);
        }
        return keys;
    }
}
