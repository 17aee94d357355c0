/*
 * Keeps XCoreListener objects in an ArrayList in the order they are added, letting callers add,
 * remove, count and fetch them by index.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class XCoreListenerArray
{
    private ArrayList<XCoreListener> array;

    public XCoreListenerArray()
    {
        array = new ArrayList<XCoreListener>();
    }

    public static XCoreListenerArray create()
    {
        return new XCoreListenerArray();
    }

    public void add(XCoreListener xCoreListener)
    {
        array.add(xCoreListener);
    }

    /**
     * Removes only the first entry equal to the argument, so a listener added twice stays
     * registered once; returns false if it was absent.
     */
    public boolean remove(XCoreListener xCoreListener)
    {
        return array.remove(xCoreListener);
    }

    public int size()
    {
        return array.size();
    }

    /**
     * The Integer is unboxed for ArrayList.get, so a null index throws NullPointerException.
     */
    public XCoreListener get(Integer index)
    {
        return array.get(index);
    }

    public void shutdown()
    {

    }
}
