package animation;

public final class XmlChildren {
    private XmlChildren() {
    }

    /** The child elements of node called name, in document order. */
    public static PropertyWriter elementsNamed(XmlNode node, String name) {
        return node == null ? new PropertyWriter() : node.elementsNamed(name);
    }
}
