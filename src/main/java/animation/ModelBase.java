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
}
