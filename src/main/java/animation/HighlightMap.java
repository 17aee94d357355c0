package animation;

import java.util.LinkedHashMap;

/** A map from page indexes to their search-highlight models. */
public class HighlightMap {
    final LinkedHashMap<Integer, Object> entries = new LinkedHashMap<>();

    public Object get(int key) {
        return entries.get(key);
    }

    public void put(int key, Object value) {
        entries.put(key, value);
    }

    public boolean remove(int key) {
        return entries.remove(key) != null;
    }
}
