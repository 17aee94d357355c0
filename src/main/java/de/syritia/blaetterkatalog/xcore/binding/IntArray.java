package de.syritia.blaetterkatalog.xcore.binding;

/**
 * A fixed-size list of ints handed between the engine and the UI (page indexes, rectangles).
 */
public class IntArray {
    private final int[] values;

    private IntArray(int size) {
        values = new int[size];
    }

    public static IntArray create(int size) {
        return new IntArray(size);
    }

    public int get(int index) {
        return values[index];
    }

    public void set(int index, int value) {
        values[index] = value;
    }

    public int size() {
        return values.length;
    }
}
