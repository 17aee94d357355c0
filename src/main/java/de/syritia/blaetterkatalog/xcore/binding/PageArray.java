/*
 * Wraps an ArrayList of Page in insertion order. getArray returns the live list, so changes made
 * through it show up in get and size.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class PageArray {
    private ArrayList<Page> array = new ArrayList<Page>();

    public static PageArray create() {
        return new PageArray();
    }

    public void add(Page thumbnail) {
        array.add(thumbnail);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to size()-1.
     */
    public Page get(Integer index) {
        return array.get(index);
    }

    public ArrayList<Page> getArray() {
        return array;
    }

    public void shutdown() {
    }

    public int size() {
        return array.size();
    }
}
