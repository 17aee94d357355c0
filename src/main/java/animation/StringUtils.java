/*
 * Static helpers that take out-of-range or missing arguments and still return a result where the
 * String methods would throw.
 */
package animation;

/** String operations with script semantics (negative or missing bounds, code units). */
public final class StringUtils {
    private StringUtils() {
    }

    public static int indexOf(String s, String sub, Integer start) {
        // A null start searches from the beginning.
        return s.indexOf(sub, start == null ? 0 : start);
    }

    public static int lastIndexOf(String s, String sub, Integer start) {
        return start == null ? s.lastIndexOf(sub) : s.lastIndexOf(sub, start);
    }

    /** Like String.substring, but end may be null (to the end) and bounds are swapped or clamped. */
    public static String substring(String s, int start, Integer end) {
        // Example: substring("hello", 4, 1) swaps the bounds and gives "ell", and negative bounds
        // clamp to 0.
        int e = end == null ? s.length() : end;
        int b = Math.max(0, Math.min(start, s.length()));
        e = Math.max(0, Math.min(e, s.length()));
        return b > e ? s.substring(e, b) : s.substring(b, e);
    }

    /** len characters from pos; a negative pos counts from the end. */
    public static String substr(String s, int pos, Integer len) {
        // Example: substr("hello", -3, 2) moves pos to 2 and returns "ll"; a negative len returns
        // no characters.
        if (pos < 0) {
            pos = Math.max(0, s.length() + pos);
        }
        pos = Math.min(pos, s.length());
        int end = len == null ? s.length() : Math.min(s.length(), pos + Math.max(0, len));
        return s.substring(pos, end);
    }

    public static String charAt(String s, int index) {
        // An index out of range gives an empty string here, and null in charCodeAt.
        return index >= 0 && index < s.length() ? String.valueOf(s.charAt(index)) : "";
    }

    public static Integer charCodeAt(String s, int index) {
        return index >= 0 && index < s.length() ? (int) s.charAt(index) : null;
    }

    public static PropertyWriter split(String s, String delimiter) {
        PropertyWriter parts = new PropertyWriter();
        int from = 0;
        // An empty delimiter splits into single characters: "abc" gives a, b, c.
        if (delimiter.isEmpty()) {
            for (int i = 0; i < s.length(); i++) {
                parts.add(String.valueOf(s.charAt(i)));
            }
            return parts;
        }
        while (true) {
            int at = s.indexOf(delimiter, from);
            // The text after the last delimiter is still added: "a,,b" gives a, empty, b, and text
            // without the delimiter gives one part.
            if (at < 0) {
                parts.add(s.substring(from));
                return parts;
            }
            parts.add(s.substring(from, at));
            from = at + delimiter.length();
        }
    }
}
