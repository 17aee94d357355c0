/*
 * Static helpers that turn untyped values into int, double, boolean or text, compare them, and
 * read, write or call members by name. By-name access works only on ModelBase and haxe.Exception
 * targets; any other target makes the call and set methods throw.
 */
package animation;

/**
 * Conversions and by-name access for the engine's loosely typed values (script semantics: null
 * counts as 0 or false, whole doubles print without a fraction).
 */
public final class ValueConverter {
    private ValueConverter() {
    }

    public static int toInt(Object value) {
        if (value instanceof Number) {
            // intValue truncates toward zero: 2.9 gives 2, and -2.9 gives -2.
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        // Strings and null give 0; strings are not parsed.
        return 0;
    }

    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        return 0.0;
    }

    public static boolean toBoolean(Boolean value) {
        // Null counts as false.
        return value != null && value;
    }

    public static String asString(Object value) {
        if (value == null) {
            return "null";
        }
        // Double and Float go through the double overload, so 3.0 prints as "3"; other numbers use
        // toString.
        if (value instanceof Double || value instanceof Float) {
            return asString(((Number) value).doubleValue());
        }
        return value.toString();
    }

    public static String asString(double value) {
        // Whole, finite values below 1e15 in magnitude print as integers: 42.0 gives "42", -0.0
        // gives "0", and 1e15 falls through to "1.0E15". NaN fails the rint test and prints "NaN".
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    public static boolean isFinite(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    /** Numbers compare by value, everything else with equals; two nulls are equal. */
    public static boolean areEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof Number && b instanceof Number) {
            // Integer 1 equals Double 1.0 here, while NaN equals nothing except the same object,
            // which the reference check catches.
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return a.equals(b);
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && b != null) {
            return ((Comparable<Object>) a).compareTo(b);
        }
        // This is reached when a is not Comparable or b is null. Identical references give 0, a
        // null a sorts first, and anything else gives 1: compare(null, "x") is -1 and compare("x",
        // null) is 1.
        return a == b ? 0 : a == null ? -1 : 1;
    }

    /** Calls a method by name on an engine object. */
    public static Object callField(Object target, String name, Object[] args) {
        if (args == null) {
            // Null arguments become an empty array before dispatch.
            args = new Object[0];
        }
        if (target instanceof ModelBase) {
            return ((ModelBase) target).invokeMethod(name, args);
        }
        if (target instanceof haxe.Exception) {
            return ((haxe.Exception) target).invokeMethod(name, args);
        }
        throw new RuntimeException("Cannot call " + name + " on " + target);
    }

    public static Object getField(Object target, String name, boolean throwErrors) {
        if (target instanceof ModelBase) {
            return ((ModelBase) target).getProperty(name, throwErrors, false, true);
        }
        if (target instanceof haxe.Exception) {
            return ((haxe.Exception) target).getProperty(name, throwErrors, false, true);
        }
        // Other targets either throw or yield null, depending on throwErrors.
        if (throwErrors) {
            throw new RuntimeException("Field not found: " + name);
        }
        return null;
    }

    public static double getFieldAsDouble(Object target, String name, boolean throwErrors) {
        // A missing or non-numeric value reads as 0.0.
        return toDouble(getField(target, name, throwErrors));
    }

    public static Object setField(Object target, String name, Object value) {
        if (target instanceof ModelBase) {
            return ((ModelBase) target).setProperty(name, value, true);
        }
        if (target instanceof haxe.Exception) {
            return ((haxe.Exception) target).setProperty(name, value, true);
        }
        throw new RuntimeException("Cannot set " + name + " on " + target);
    }
}
