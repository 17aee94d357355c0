/*
 * Parses JSON text by recursive descent over the single cursor pos: value dispatches on the next
 * character and calls itself for object members and array items, while skip, peek and expect move
 * pos past whitespace and punctuation. parse calls value once and then requires that only
 * whitespace remains.
 */
package animation;

/**
 * Reads JSON text into engine values: objects become DataObject, arrays PropertyWriter, numbers
 * Double, and strings, booleans and null stay as they are. Malformed text throws.
 */
public final class JsonParser {
    private final String text;
    private int pos;

    public JsonParser(String text) {
        this.text = text;
    }

    public Object parse() {
        Object value = value();
        skip();
        // Anything after the first complete value is an error, so "1 2" throws at offset 2.
        if (pos < text.length()) {
            throw error("trailing text");
        }
        return value;
    }

    private Object value() {
        skip();
        if (pos >= text.length()) {
            throw error("unexpected end");
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': {
                pos++;
                DataObject obj = new DataObject();
                skip();
                // peek consumes the brace when it matches, so "{}" returns an empty object.
                if (peek('}')) {
                    return obj;
                }
                do {
                    skip();
                    // After a comma a key string must follow, so a trailing comma as in {"a":1,}
                    // fails in expect with expected '"'.
                    String key = string();
                    skip();
                    expect(':');
                    // A repeated key replaces the earlier value through Map.put, so the last one
                    // wins.
                    obj.fields.put(key, value());
                    skip();
                } while (peek(','));
                expect('}');
                return obj;
            }
            case '[': {
                pos++;
                PropertyWriter list = new PropertyWriter();
                skip();
                if (peek(']')) {
                    return list;
                }
                do {
                    // A trailing comma in an array leaves value at ']', which no branch accepts,
                    // so it throws unexpected character ']'.
                    list.add(value());
                    skip();
                } while (peek(','));
                expect(']');
                return list;
            }
            case '"':
                return string();
            default:
                if (text.startsWith("true", pos)) {
                    pos += 4;
                    return Boolean.TRUE;
                }
                if (text.startsWith("false", pos)) {
                    pos += 5;
                    return Boolean.FALSE;
                }
                if (text.startsWith("null", pos)) {
                    pos += 4;
                    return null;
                }
                int start = pos;
                // Numbers are scanned loosely as any run of sign, digit, dot and exponent
                // characters; Double.parseDouble does the real check, so "1.5e3" gives 1500.0
                // while a run such as "1-2" throws NumberFormatException.
                while (pos < text.length() && "+-0123456789.eE".indexOf(text.charAt(pos)) >= 0) {
                    pos++;
                }
                if (start == pos) {
                    throw error("unexpected character '" + c + "'");
                }
                return Double.parseDouble(text.substring(start, pos));
        }
    }

    private String string() {
        expect('"');
        StringBuilder sb = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == '"') {
                return sb.toString();
            }
            if (c == '\\') {
                char e = text.charAt(pos++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u':
                        sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    default: sb.append(e);
                }
            } else {
                sb.append(c);
            }
        }
        // The loop only ends here when the text runs out before the closing quote.
        throw error("unterminated string");
    }

    private void skip() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private boolean peek(char c) {
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private void expect(char c) {
        if (!peek(c)) {
            throw error("expected '" + c + "'");
        }
    }

    private RuntimeException error(String what) {
        return new RuntimeException("Invalid JSON at " + pos + ": " + what);
    }
}
