package animation;

/** Parsing, type tests and XML child checks used by the catalog models. */
public final class StringUtil2 {
    private StringUtil2() {
    }

    /** Leading number of text, NaN when there is none ("12.5px" gives 12.5). */
    public static double parseDouble(String text) {
        if (text == null) {
            return Double.NaN;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("^\\s*[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?").matcher(text);
        return m.find() ? Double.parseDouble(m.group().trim()) : Double.NaN;
    }

    /** Leading integer of text (also 0x hex), null when there is none. */
    public static Integer parseInt(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.startsWith("0x") || t.startsWith("0X")) {
                return (int) Long.parseLong(t.substring(2), 16);
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^[+-]?\\d+").matcher(t);
            return m.find() ? (int) Long.parseLong(m.group()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static boolean isInstanceOf(Object value, Class<?> type) {
        return type.isInstance(value);
    }


    /** Whether node has at least one child element called name. */
    public static boolean hasChildElement(XmlNode node, String name) {
        return node != null && node.firstElementNamed(name) != null;
    }
}
