package de.syritia.blaetterkatalog.xcore.binding;

import java.util.TreeSet;

/**
 * A set of ints (such as codebook page ids) that is read back as a sorted list.
 */
public class IntMap {
    private final TreeSet<Integer> values = new TreeSet<>();

    public static IntMap create() {
        return new IntMap();
    }

    public void put(int value) {
        values.add(value);
    }

    public IntArray getList() {
        IntArray list = IntArray.create(values.size());
        int i = 0;
        for (int value : values) {
            list.set(i++, value);
        }
        return list;
    }
}
