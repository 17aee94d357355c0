/*
 * Wraps a LinkedHashMap, so iteration keeps insertion order, and set replaces a value without
 * moving its key. remove reports whether the key was present, and a key mapped to null counts as
 * present.
 */
package animation;

import java.util.LinkedHashMap;

/** A map from string keys to engine values (annotations, symbols, dictionary entries). */
public class AnnotationMap {
    final LinkedHashMap<String, Object> entries = new LinkedHashMap<>();

    public Object get(String key) {
        return entries.get(key);
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    public boolean exists(String key) {
        return entries.containsKey(key);
    }

    public boolean remove(String key) {
        if (!entries.containsKey(key)) {
            return false;
        }
        entries.remove(key);
        return true;
    }

    public int size() {
        return entries.size();
    }
}
