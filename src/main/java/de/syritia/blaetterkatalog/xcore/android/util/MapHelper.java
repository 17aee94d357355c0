package de.syritia.blaetterkatalog.xcore.android.util;

import java.util.HashMap;

import de.syritia.blaetterkatalog.xcore.binding.StringArray;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

/** Converts the engine's maps to Java maps. */
public final class MapHelper {

    private MapHelper() {
    }

    /** A HashMap with the entries of the given map; empty for null. */
    public static HashMap<String, String> convertMap(StringMap stringMap) {
        HashMap<String, String> result = new HashMap<>();
        if (stringMap != null) {
            StringArray keys = stringMap.getKeys();
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                result.put(key, stringMap.get(key));
            }
        }
        return result;
    }
}
