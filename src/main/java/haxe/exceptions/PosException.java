package haxe.exceptions;

import animation.MethodRef;
import animation.ValueConverter;
import animation.PropertyWriter;

public class PosException extends haxe.Exception {
    public Object posInfos;

    // Sets a field by name from a numeric value; only "posInfos" is handled here.
    @Override public final double setNumberProperty(String name, double value, boolean throwOnFail) {
        // The hash comparison is a cheap prefilter; equals still rules out other names with the
        // same hash.
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) {
            posInfos = value; return value;
        }
        return super.setNumberProperty(name, value, throwOnFail);
    }

    @Override public final String toString() {
        // Example: message "boom", className A, methodName run, fileName Main.hx, lineNumber 12.9
        // gives "boom in A.run at Main.hx:12".
        return getMessage() + " in " + ValueConverter.asString(ValueConverter.getField(posInfos, "className", true))
            + "." + ValueConverter.asString(ValueConverter.getField(posInfos, "methodName", true))
            + " at " + ValueConverter.asString(ValueConverter.getField(posInfos, "fileName", true))
            + ":" + (int) ValueConverter.getFieldAsDouble(posInfos, "lineNumber", true);
    }

    // Sets a field by name; only "posInfos" is handled here.
    @Override public final Object setProperty(String name, Object value, boolean throwOnFail) {
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) {
            posInfos = value; return value;
        }
        // Other names go to the superclass; the given value is returned either way.
        super.setProperty(name, value, throwOnFail); return value;
    }

    // Reads a field or method reference by name.
    @Override public final Object getProperty(String name, boolean throwOnFail, boolean asNumber, boolean enableMetaFields) {
        if (name != null) switch (name.hashCode()) {
            // Returns a bound method reference rather than the string itself.
            case -1776922004: if (name.equals("toString")) return new MethodRef(this, "toString"); break;
            case 718070673: if (name.equals("posInfos")) return posInfos; break;
        }
        return super.getProperty(name, throwOnFail, asNumber, enableMetaFields);
    }

    // Reads a field by name as a number.
    @Override public final double getNumberProperty(String name, boolean throwOnFail, boolean enableMetaFields) {
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) return ValueConverter.toDouble(posInfos);
        // Other names go to the superclass.
        return super.getNumberProperty(name, throwOnFail, enableMetaFields);
    }

    // Lists the names of this class's fields.
    @Override public final void addPropertyNames(PropertyWriter writer) {
        // This class's field comes before the superclass's fields.
        writer.add("posInfos");
        super.addPropertyNames(writer);
    }

    public PosException(String message, haxe.Exception previous, Object infos) { super(message, previous, infos); }
}
