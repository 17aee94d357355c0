package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

/**
 * The link areas of a page, each as its key/value data.
 */
public class LinkArray {
    private final ArrayList<StringMap> array = new ArrayList<>();

    public static LinkArray create(int capacity) {
        return new LinkArray();
    }

    public void add(StringMap link) {
        array.add(link);
    }

    public StringMap get(int index) {
        return array.get(index);
    }

    public int size() {
        return array.size();
    }
}
