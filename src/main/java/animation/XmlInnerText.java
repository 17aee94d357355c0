package animation;

public final class XmlInnerText {
    private XmlInnerText() {
    }

    /** The text inside an element. */
    public static String read(XmlNode node) {
        return node.innerText();
    }
}
