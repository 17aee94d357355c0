package animation;

import java.util.ArrayList;

/** Iterates the values of a map. */
public class NoteAnnotationIterator extends DrawAnnotationIterator {
    public NoteAnnotationIterator(AnnotationMap map) {
        super(new ArrayList<>(map.entries.values()).iterator());
    }
}
