/*
 * Walks a snapshot of a map's keys or a list's items through a Java Iterator. It offers hasNext
 * and next both directly and by name through invokeMethod, and passes any other name on to
 * ModelBase.
 */
package animation;

import java.util.ArrayList;
import java.util.Iterator;

/** Iterates the keys of a map (or the items of a list); hasNext and next are also called by name. */
public class DrawAnnotationIterator extends ModelBase {
    private final Iterator<?> it;

    public DrawAnnotationIterator(AnnotationMap map) {
        // The keys are copied into a new list, so changes to the map during the walk neither show
        // up in it nor break it.
        it = new ArrayList<>(map.entries.keySet()).iterator();
    }

    public DrawAnnotationIterator(PropertyWriter list) {
        ArrayList<Object> items = new ArrayList<>();
        // Items are read by index into a new list, so the iteration covers the list as it was at
        // construction.
        for (int i = 0; i < list.length; i++) {
            items.add(list.get(i));
        }
        it = items.iterator();
    }

    protected DrawAnnotationIterator(Iterator<?> it) {
        this.it = it;
    }

    public boolean hasNext() {
        return it.hasNext();
    }

    public Object next() {
        return it.next();
    }

    @Override
    public Object invokeMethod(String name, Object[] args) {
        if ("hasNext".equals(name)) {
            return hasNext();
        }
        if ("next".equals(name)) {
            return next();
        }
        return super.invokeMethod(name, args);
    }
}
