package haxe.exceptions;

import animation.MethodRef;
import animation.ValueConverter;
import animation.PropertyWriter;

public class PosException extends haxe.Exception {
    public Object posInfos;

    // Sets a field by name from a numeric value; only "posInfos" is handled here.
    @Override public final double a(String name, double value, boolean throwOnFail) {
        // The hash comparison is a cheap prefilter; equals still rules out other names with the
        // same hash.
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) {
            posInfos = value; return value;
        }
        super.a(name, value, throwOnFail); throw null;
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
    @Override public final Object a(String name, Object value, boolean throwOnFail) {
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) {
            posInfos = value; return value;
        }
        // Other names go to the superclass; the given value is returned either way.
        super.a(name, value, throwOnFail); return value;
    }

    // Reads a field or method reference by name.
    @Override public final Object a(String name, boolean throwOnFail, boolean asNumber, boolean enableMetaFields) {
        if (name != null) switch (name.hashCode()) {
            // Returns a bound method reference rather than the string itself.
            case -1776922004: if (name.equals("toString")) return new MethodRef(this, "toString"); break;
            case 718070673: if (name.equals("posInfos")) return posInfos; break;
        }
        return super.a(name, throwOnFail, asNumber, enableMetaFields);
    }

    // Reads a field by name as a number.
    @Override public final double a(String name, boolean throwOnFail, boolean enableMetaFields) {
        if (name != null && name.hashCode() == 718070673 && name.equals("posInfos")) return ValueConverter.toDouble(posInfos);
        // Other names go to the superclass; its result is dropped and 0.0 returned.
        super.a(name, throwOnFail, enableMetaFields); return 0.0;
    }

    // Lists the names of this class's fields.
    @Override public final void a(PropertyWriter writer) {
        // This class's field comes before the superclass's fields.
        writer.push("posInfos");
        super.a(writer);
    }

    public PosException(String message, haxe.Exception previous, Object infos) { super(message, previous, infos); }
}
