package animation;

public final class XmlAttributes {
    private XmlAttributes() {
    }

    /** The attribute's value, null when node has no such attribute. */
    public static String getAttribute(XmlNode node, String name) {
        return node == null ? null : node.get(name);
    }
}
