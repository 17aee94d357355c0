package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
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

    public ArrayList<Integer> getList() {
        return new ArrayList<>(values);
    }
}
