package animation;

public final class XmlElements {
    private XmlElements() {
    }

    /** The first child element of node called name, or null. */
    public static XmlNode getChild(XmlNode node, String name) {
        return node == null ? null : node.firstElementNamed(name);
    }
}
