/*
 * Serialises a value tree into buffer through one recursive write call per nested value, with
 * quote escaping every string and object key; nothing is indented or spaced, and buffer keeps
 * growing across calls.
 */
package animation;

/**
 * Writes engine values as JSON text into buffer: DataObject as an object, PropertyWriter as an
 * array, numbers, booleans, strings and null. replacer and space are kept for the callers' form;
 * the output is compact.
 */
public final class JsonWriter {
    public final StringBuilder buffer = new StringBuilder();
    private final Object replacer;
    private final String space;

    public JsonWriter(Object replacer, String space) {
        this.replacer = replacer;
        this.space = space;
    }

    /** Writes value; key is the name it stands under (empty for the top level). */
    public void write(String key, Object value) {
        if (value == null) {
            buffer.append("null");
        } else if (value instanceof String) {
            quote((String) value);
        } else if (value instanceof Boolean) {
            buffer.append(value.toString());
        } else if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            // JSON has no NaN or infinities, so those become null.
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                buffer.append("null");
            } else if (d == Math.rint(d) && Math.abs(d) < 1e15) {
                buffer.append((long) d);
            } else {
                buffer.append(d);
            }
        } else if (value instanceof PropertyWriter) {
            PropertyWriter list = (PropertyWriter) value;
            buffer.append('[');
            for (int i = 0; i < list.length; i++) {
                if (i > 0) {
                    buffer.append(',');
                }
                // The index as a string is passed as the key, mirroring object members.
                write(String.valueOf(i), list.get(i));
            }
            buffer.append(']');
        } else if (value instanceof DataObject) {
            buffer.append('{');
            boolean first = true;
            // Members come out in the order the fields map iterates.
            for (java.util.Map.Entry<String, Object> e : ((DataObject) value).fields.entrySet()) {
                if (!first) {
                    buffer.append(',');
                }
                first = false;
                quote(e.getKey());
                buffer.append(':');
                write(e.getKey(), e.getValue());
            }
            buffer.append('}');
        } else {
            // Any other type is written as the JSON string of its toString.
            quote(value.toString());
        }
    }

    private void quote(String s) {
        buffer.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': buffer.append("\\\""); break;
                case '\\': buffer.append("\\\\"); break;
                case '\n': buffer.append("\\n"); break;
                case '\r': buffer.append("\\r"); break;
                case '\t': buffer.append("\\t"); break;
                case '\b': buffer.append("\\b"); break;
                case '\f': buffer.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        buffer.append(String.format("\\u%04x", (int) c));
                    } else {
                        buffer.append(c);
                    }
            }
        }
        buffer.append('"');
    }
}
