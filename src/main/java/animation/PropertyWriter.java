/*
 * Wraps an ArrayList and copies its size into the public length field after every add or remove,
 * while get, indexOf, join and sort leave length as it is. Reads outside the list return null
 * instead of throwing.
 */
package animation;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * The engine's growable list (names, frames, levels, points). length always equals the number of
 * items.
 */
public class PropertyWriter {
    private final ArrayList<Object> items = new ArrayList<>();
    public int length;

    public PropertyWriter() {
    }

    public PropertyWriter(Object[] initial) {
        for (Object item : initial) {
            add(item);
        }
    }

    /** Appends item and returns the new length. */
    public int add(Object item) {
        items.add(item);
        length = items.size();
        return length;
    }

    public void addFirst(Object item) {
        items.add(0, item);
        length = items.size();
    }

    /** Returns null past the end, as script arrays do. */
    public Object get(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public void set(int index, Object item) {
        // Pads with nulls so that index becomes valid: set(3, x) on an empty list gives four
        // items, the first three null.
        while (items.size() <= index) {
            items.add(null);
        }
        items.set(index, item);
        length = items.size();
    }

    public boolean remove(Object item) {
        // Removes only the first item equal to item, compared with equals.
        boolean removed = items.remove(item);
        length = items.size();
        return removed;
    }

    public Object removeLast() {
        // An empty list gives null, but so does a stored null, so a null result alone does not
        // prove the list was empty.
        Object last = items.isEmpty() ? null : items.remove(items.size() - 1);
        length = items.size();
        return last;
    }

    public Object take() {
        Object first = items.isEmpty() ? null : items.remove(0);
        length = items.size();
        return first;
    }

    /** Removes count items from start and returns them. */
    public PropertyWriter removeRange(int start, int count) {
        PropertyWriter removed = new PropertyWriter();
        // Stops at the end of the list: start 2 and count 5 on four items removes two.
        for (int i = 0; i < count && start < items.size(); i++) {
            removed.add(items.remove(start));
        }
        length = items.size();
        return removed;
    }

    public int indexOf(Object item) {
        return items.indexOf(item);
    }

    @SuppressWarnings("unchecked")
    public void sort(Comparator comparator) {
        items.sort(comparator);
    }

    /** The items as text, separated by sep. */
    public String join(String sep) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            // No separator goes before the first item, and an empty list produces no text.
            sb.append(i == 0 ? "" : sep).append(ValueConverter.asString(items.get(i)));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < items.size(); i++) {
            sb.append(i == 0 ? "" : ",").append(ValueConverter.asString(items.get(i)));
        }
        return sb.append("]").toString();
    }
}
