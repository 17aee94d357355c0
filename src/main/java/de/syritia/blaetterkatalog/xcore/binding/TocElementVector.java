/*
 * Holds a list of TocElement entries sized up front. create fills it with the requested number of
 * new elements, after which add overwrites an existing slot by index and push appends past the
 * end.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class TocElementVector
{
    private ArrayList<TocElement> tocElements = new ArrayList<>();

    private TocElementVector()
    {
    }

    public static TocElementVector create(int length)
    {
        TocElementVector vector = new TocElementVector();
        for (int i = 0; i < length; i++)
        {
            vector.tocElements.add(TocElement.create());
        }

        return vector;
    }

    public TocElement get(int index)
    {
        return tocElements.get(index);
    }

    /**
     * Replaces rather than inserts, so the index must already exist, for example from create's
     * sizing; otherwise ArrayList.set throws IndexOutOfBoundsException.
     */
    public void add(int index, TocElement tocElement)
    {
        tocElements.set(index , tocElement);
    }

    public void push(TocElement tocElement)
    {
        tocElements.add(tocElement);
    }

    public int size()
    {
        return tocElements.size();
    }

    public int getCapacity()
    {
        return tocElements.size();
    }

    public TocElement shift()
    {
        return null;
    }

}
