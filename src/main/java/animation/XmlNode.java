/*
 * Parses XML text with the JDK DOM parser into a tree of XmlNode objects. The tree keeps only
 * elements with their attributes, plus text and CDATA. convertChildren builds the tree once during
 * parse. The lookup methods then scan only the direct children, by type and exact name.
 */
package animation;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** A node of a parsed catalog XML file (document, element or text). */
public final class XmlNode {
    /**
     * convertChildren produces only ELEMENT and PCDATA nodes; parse creates the single DOCUMENT
     * root.
     */
    public static final int ELEMENT = 0;
    public static final int PCDATA = 1;
    public static final int DOCUMENT = 6;

    public final int nodeType;
    public final String nodeName;
    public final String nodeValue;
    /**
     * LinkedHashMap keeps attributes in the order the parser reports them.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<XmlNode> children = new ArrayList<>();

    private XmlNode(int nodeType, String nodeName, String nodeValue) {
        this.nodeType = nodeType;
        this.nodeName = nodeName;
        this.nodeValue = nodeValue;
    }

    /** Parses a whole document; throws on malformed XML. */
    public static XmlNode parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            org.w3c.dom.Document doc = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            XmlNode document = new XmlNode(DOCUMENT, null, null);
            convertChildren(doc, document);
            return document;
        } catch (Exception e) {
            // Any failure, parser setup included, is wrapped with its message and cause.
            throw new haxe.Exception("xml parse error: " + e.getMessage(), null, e);
        }
    }

    private static void convertChildren(Node from, XmlNode to) {
        NodeList list = from.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            // Comments and processing instructions are dropped, while whitespace between elements
            // is kept as text children.
            if (n.getNodeType() == Node.ELEMENT_NODE) {
                XmlNode child = new XmlNode(ELEMENT, n.getNodeName(), null);
                for (int a = 0; a < n.getAttributes().getLength(); a++) {
                    Node attr = n.getAttributes().item(a);
                    child.attributes.put(attr.getNodeName(), attr.getNodeValue());
                }
                // The recursion goes as deep as the elements are nested.
                convertChildren(n, child);
                to.children.add(child);
            } else if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
                // CDATA becomes PCDATA, so the two can no longer be told apart.
                to.children.add(new XmlNode(PCDATA, null, n.getNodeValue()));
            }
        }
    }

    public String get(String attribute) {
        return attributes.get(attribute);
    }

    public boolean exists(String attribute) {
        return attributes.containsKey(attribute);
    }

    /** The first child element, or null. */
    public XmlNode firstElement() {
        for (XmlNode child : children) {
            if (child.nodeType == ELEMENT) {
                return child;
            }
        }
        return null;
    }

    public XmlNode firstElementNamed(String name) {
        for (XmlNode child : children) {
            // Names match exactly and case-sensitively, including any prefix as written in the
            // source.
            if (child.nodeType == ELEMENT && child.nodeName.equals(name)) {
                return child;
            }
        }
        return null;
    }

    public PropertyWriter elementsNamed(String name) {
        PropertyWriter list = new PropertyWriter();
        for (XmlNode child : children) {
            // A null name matches every element, which is how elements() lists all of them.
            if (child.nodeType == ELEMENT && (name == null || child.nodeName.equals(name))) {
                list.add(child);
            }
        }
        return list;
    }

    /** Iterates the child elements (hasNext / next by name). */
    public DrawAnnotationIterator elements() {
        return new DrawAnnotationIterator(elementsNamed(null));
    }

    public String innerText() {
        StringBuilder sb = new StringBuilder();
        for (XmlNode child : children) {
            if (child.nodeType == PCDATA) {
                // Only direct text children are joined: <p>a<b>c</b>d</p> yields "ad".
                sb.append(child.nodeValue);
            }
        }
        return sb.toString();
    }
}
