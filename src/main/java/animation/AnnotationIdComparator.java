package animation;

import java.util.Comparator;

/**
 * Orders annotation ids as text, so the draw annotations of a page are always drawn in the same
 * order. AnnotationModel creates one and shares it through instance.
 */
public final class AnnotationIdComparator implements Comparator<Object> {
    public static AnnotationIdComparator instance;

    @Override
    public int compare(Object first, Object second) {
        return ValueConverter.asString(first).compareTo(ValueConverter.asString(second));
    }
}
