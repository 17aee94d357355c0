package animation;

import java.util.Comparator;

/**
 * Base of the engine's objects. Fields and methods are also reachable by name, the way the
 * catalog scripts address them: subclasses answer the names they own and hand the rest up here.
 */
public class ModelBase {
    public ModelBase() {
    }

    /** Reads a field (or a MethodRef for a method) by name. Unknown names throw or give null. */
    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (throwErrors) {
            throw new RuntimeException("Field not found: " + name);
        }
        return null;
    }

    public double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        return ValueConverter.toDouble(getProperty(name, throwErrors, false, handleProperties));
    }

    public Object setProperty(String name, Object value, boolean handleProperties) {
        throw new RuntimeException("Cannot access field for writing: " + name);
    }

    public double setNumberProperty(String name, double value, boolean handleProperties) {
        setProperty(name, value, handleProperties);
        return value;
    }

    public Object invokeMethod(String name, Object[] args) {
        throw new RuntimeException("Method not found: " + name);
    }

    /** Lists the names of the fields that getProperty answers. */
    public void addPropertyNames(PropertyWriter names) {
    }

    public static boolean hasField(Object o, String name) {
        if (o instanceof DataObject) {
            return ((DataObject) o).has(name);
        }
        if (o instanceof ModelBase) {
            PropertyWriter names = new PropertyWriter();
            ((ModelBase) o).addPropertyNames(names);
            return names.indexOf(name) >= 0 || names.indexOf("_" + name) >= 0;
        }
        return false;
    }

    public static Object fieldOf(Object o, String name) {
        return ValueConverter.getField(o, name, false);
    }

    public static PropertyWriter fieldsOf(Object o) {
        PropertyWriter names = new PropertyWriter();
        if (o instanceof ModelBase) {
            ((ModelBase) o).addPropertyNames(names);
        }
        return names;
    }

    public static void setDynamicField(Object o, String name, Object value) {
        ValueConverter.setField(o, name, value);
    }

    @SuppressWarnings("unchecked")
    public static void sort(PropertyWriter list, Comparator comparator) {
        list.sort(comparator);
    }

    /**
     * Clips count triangles of in (three vertices each) against one edge into out and returns
     * the number of triangles written: a triangle partly inside becomes one or two triangles.
     * tmpA..tmpC are scratch vertices for the crossing points.
     */
    public static int clipTriangles(ColoredVertex tmpA, ColoredVertex tmpB, ColoredVertex tmpC, ClipEdge edge, ColoredVertex[] in, int count, ColoredVertex[] out) {
        int written = 0;
        ColoredVertex[] poly = new ColoredVertex[4];
        ColoredVertex[] scratch = {tmpA, tmpB, tmpC};
        for (int t = 0; t < count; t++) {
            int n = 0, used = 0;
            for (int k = 0; k < 3; k++) {
                ColoredVertex a = in[t * 3 + k];
                ColoredVertex b = in[t * 3 + (k + 1) % 3];
                boolean aIn = edge.inside(a.position), bIn = edge.inside(b.position);
                if (aIn) {
                    poly[n++] = a;
                }
                if (aIn != bIn && used < scratch.length) {
                    double f = edge.crossing(a.position, b.position);
                    ColoredVertex x = scratch[used++];
                    x.position.set(a.position.x + (b.position.x - a.position.x) * f, a.position.y + (b.position.y - a.position.y) * f, a.position.z + (b.position.z - a.position.z) * f);
                    x.color.set(a.color.red + (b.color.red - a.color.red) * f, a.color.green + (b.color.green - a.color.green) * f, a.color.blue + (b.color.blue - a.color.blue) * f, a.color.alpha + (b.color.alpha - a.color.alpha) * f);
                    poly[n++] = x;
                }
            }
            for (int k = 1; k + 1 < n && (written + 1) * 3 <= out.length; k++) {
                out[written * 3].copyFrom(poly[0]);
                out[written * 3 + 1].copyFrom(poly[k]);
                out[written * 3 + 2].copyFrom(poly[k + 1]);
                written++;
            }
        }
        return written;
    }
}
