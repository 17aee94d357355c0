/*
 * Attribute test that treats a null node as having no attributes.
 */
package animation;

public final class XmlAttributeHelper {
    private XmlAttributeHelper() {
    }

    public static boolean hasAttribute(XmlNode node, String name) {
        return node != null && node.exists(name);
    }
}
