package animation;

import java.util.ArrayList;

/** Iterates the page indexes of a highlight map. */
public class MapIterator extends DrawAnnotationIterator {
    public MapIterator(HighlightMap map) {
        super(new ArrayList<>(map.entries.keySet()).iterator());
    }
}
