package haxe;

import animation.MethodRef;
import animation.PropertyWriter;
import animation.ValueConverter;

/**
 * The engine's exception: a message, the exception it wraps (previous) and the thrown value
 * (native). Fields are reachable by name like the other engine objects.
 */
public class Exception extends RuntimeException {
    public Exception previous;
    public Object nativeValue;

    public Exception(String message, Exception previous, Object nativeValue) {
        super(message, previous);
        this.previous = previous;
        this.nativeValue = nativeValue == null ? this : nativeValue;
    }

    public Exception(String message) {
        this(message, null, null);
    }

    /** Wraps any thrown value: an engine exception stays as it is. */
    public static Exception caught(Object value) {
        if (value instanceof Exception) {
            return (Exception) value;
        }
        if (value instanceof Throwable) {
            return new Exception(String.valueOf(((Throwable) value).getMessage()), null, value);
        }
        return new Exception(ValueConverter.asString(value), null, value);
    }

    /** The value to throw for value: a Throwable as it is, anything else wrapped. */
    public static RuntimeException thrown(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        return new Exception(ValueConverter.asString(value), null, value);
    }

    /** The message, or the thrown value when no message was given. */
    public Object unwrap() {
        return nativeValue == this ? getMessage() : nativeValue;
    }

    public Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        if (name != null) {
            switch (name) {
                case "message":
                    return getMessage();
                case "previous":
                    return previous;
                case "native":
                    return nativeValue;
                case "toString":
                    return new MethodRef(this, "toString");
                default:
                    break;
            }
        }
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
        if ("toString".equals(name)) {
            return toString();
        }
        throw new RuntimeException("Method not found: " + name);
    }

    public void addPropertyNames(PropertyWriter names) {
        names.add("message");
        names.add("previous");
        names.add("native");
    }
}
