/*
 * An append-only list of strings backed by an ArrayList. StringMap.getKeys fills one in key order,
 * and get throws outside 0 to size()-1.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class StringArray {
    private final ArrayList<String> array = new ArrayList<>();

    public static StringArray create() {
        return new StringArray();
    }

    public void add(String value) {
        array.add(value);
    }

    public String get(int index) {
        return array.get(index);
    }

    public int size() {
        return array.size();
    }
}
