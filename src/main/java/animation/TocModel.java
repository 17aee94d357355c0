/*
 * Loads a table-of-contents XML document asynchronously, builds a tree of TocElement nodes from it
 * and finds the chapter label that covers a given page. The caller starts with load, which
 * requests the file and keeps the StringReader. The caller then polls parse, which returns false
 * until the text is available; once it is, parse parses it, drops the reader and sets done.
 * parseXml checks the root element and passes the entries to the recursive parseEntries, which
 * maps page numbers to page ids through the CatalogModel. getChapterForPageName walks the finished
 * tree, and the invokeMethod, getProperty and setProperty overrides expose all of this by string
 * name.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;
import de.syritia.blaetterkatalog.xcore.binding.TocElementVector;

public final class TocModel extends ModelBase {
    /**
     * A synthetic root with no label whose children are the top-level entries. It stays null until
     * a parse succeeds, and shutdown sets it back to null.
     */
    public TocElement rootElement;
    /**
     * parseEntries uses it to turn page numbers into page ids, so it must still be set when parse
     * runs. shutdown clears it.
     */
    private CatalogModel catalogModel;
    private String tocUrl = null;
    /**
     * Holds the pending load. It is non-null from load until parse consumes it or shutdown drops
     * it.
     */
    private StringReader reader;
    /**
     * Set once loading has ended either way: after a successful parse, after a failed parse, or
     * when hasError reports a failure.
     */
    public boolean done = false;
    /**
     * Records that the text arrived but could not be turned into a tree. It keeps hasError
     * reporting failure even after the reader is gone.
     */
    private boolean errorXml = false;

    public TocModel(CatalogModel catalogModel) {
        this.catalogModel = catalogModel;
        this.rootElement = null;
    }

    /**
     * Only starts the request; parse consumes the text later. A second load replaces the reader
     * but leaves any earlier rootElement in place.
     */
    public void load(String url) {
        this.tocUrl = url;
        Log.debug("TocModelParser", "start loading toc from " + this.tocUrl);
        this.reader = FileLoaderFactory.create().loadString(this.tocUrl, 1);
    }

    /**
     * A parse error is checked before the reader's own state. With no reader (never loaded, or
     * already parsed) and no parse error, the answer is false. Both failure paths also set done,
     * so a caller polling isDone can stop.
     */
    public boolean hasError() {
        if (this.errorXml) {
            this.done = true;
            return true;
        }
        StringReader stringReader = this.reader;
        if (stringReader == null || !stringReader.hasError()) {
            return false;
        }
        this.done = true;
        return true;
    }

    /**
     * Also false once parse has consumed the reader, so this cannot tell "not started" apart from
     * "finished".
     */
    public boolean available() {
        StringReader stringReader = this.reader;
        if (stringReader == null) {
            return false;
        }
        return stringReader.available();
    }

    /**
     * Meant to be polled. It returns false while the text is pending, true exactly once on a
     * successful parse, and false on every later call because the reader has then been set to
     * null.
     */
    public boolean parse() {
        String errorStr;
        if (hasError() || !available()) {
            return false;
        }
        errorStr = parseXml(this.reader.getString());
        // The reader is released before the result is checked, so the text is used once: a failed
        // parse cannot be retried without another load.
        this.reader.clear();
        this.reader = null;
        if (errorStr == null) {
            this.done = true;
            return true;
        }
        // A non-null result is parseXml's error message. errorXml keeps later hasError calls
        // reporting the failure.
        this.errorXml = true;
        Log.warn("TocModel", "error parsing toc xml: " + errorStr);
        this.done = true;
        return false;
    }

    /**
     * Shuts down the whole element tree through the root before dropping it. After this, parse
     * would lack the CatalogModel it needs for page lookups.
     */
    public void shutdown() {
        this.reader = null;
        this.catalogModel = null;
        TocElement tocElement = this.rootElement;
        if (tocElement != null) {
            tocElement.shutdown();
            this.rootElement = null;
        }
    }

    /**
     * Returns null on success and otherwise a short message, which parse logs. Accepted input has
     * a root element named content with at least one entry child, e.g.
     * <content><entry>...</entry></content>. Any Throwable from XmlNode.parse becomes a message
     * instead of propagating.
     */
    private String parseXml(String xml) {
        if (xml == null) {
            return "missing " + Application.getConfig().getTocFilename();
        }
        XmlNode document;
        try {
            document = XmlNode.parse(xml);
        } catch (Throwable e) {
            return "xml parse error";
        }
        if (document == null) {
            return "xml";
        }
        XmlNode root = document.firstElement();
        if (root == null) {
            return "menu.xml parse error missing root element";
        }
        String nodeName;
        int nodeType = root.nodeType;
        if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT) {
            throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", ValueConverter.asString(nodeType));
        }
        // A document node gets the name Document, which then fails the content check below and
        // yields "content node error".
        if (nodeType == XmlNode.DOCUMENT) {
            nodeName = "Document";
        } else if (nodeType == XmlNode.ELEMENT) {
            nodeName = root.nodeName;
        } else {
            throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", ValueConverter.asString(nodeType));
        }
        if (!ValueConverter.areEqual(nodeName, "content")) {
            return "content node error";
        }
        if (!StringUtil2.hasChildElement(root, "entry")) {
            return "no entry";
        }
        // parseEntries cannot return null here because the entry check above has already passed,
        // so a successful parse always produces a root element.
        TocElementVector entries = parseEntries(root);
        if (entries != null) {
            this.rootElement = TocElement.create();
            this.rootElement.setChildren(entries);
        }
        return null;
    }

    /**
     * Builds one TocElement per entry child, in document order, and recurses into a subentries
     * child for nested levels. It returns null when the parent is null or has no entry children,
     * which is how leaf entries end up with null children. A missing title text, page number or
     * coloring attribute leaves the matching field null instead of failing.
     */
    private TocElementVector parseEntries(XmlNode parent) {
        if (parent == null) {
            return null;
        }
        if (!StringUtil2.hasChildElement(parent, "entry")) {
            return null;
        }
        // count the entries first to size the vector
        PropertyWriter entries = XmlChildren.elementsNamed(parent, "entry");
        int count = 0;
        for (int idx = 0; idx < entries.length; idx++) {
            entries.get(idx);
            count++;
        }
        TocElementVector pages = TocElementVector.create(count);
        entries = XmlChildren.elementsNamed(parent, "entry");
        int i = 0;
        for (int idx = 0; idx < entries.length; idx++) {
            XmlNode xmlNode = (XmlNode) entries.get(idx);
            // The label comes from the text attribute of the entry's title child. An entry without
            // one gets a null label.
            String label = StringUtil2.hasChildElement(xmlNode, "title") && XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "title"), "text") ? XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "title"), "text") : null;
            String pageId;
            if (StringUtil2.hasChildElement(xmlNode, "page") && XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "page"), "nr")) {
                String pageNr = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "page"), "nr");
                // The nr attribute is a page name, not an id. CatalogModel.pageIdByName maps it,
                // and getChapterForPageName later compares against the mapped id.
                pageId = this.catalogModel.pageIdByName(pageNr);
            } else {
                pageId = null;
            }
            String tintBackground = null;
            String tintText = null;
            String tintClick = null;
            String tintActive = null;
            String tintExpandIcon = null;
            // Each colour attribute is read on its own, so a coloring child may set any subset of
            // the five tints.
            if (StringUtil2.hasChildElement(xmlNode, "coloring")) {
                if (XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "coloring"), "bg")) {
                    tintBackground = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "coloring"), "bg");
                }
                if (XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "coloring"), "text")) {
                    tintText = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "coloring"), "text");
                }
                if (XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "coloring"), "toc_click_color")) {
                    tintClick = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "coloring"), "toc_click_color");
                }
                if (XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "coloring"), "toc_active_color")) {
                    tintActive = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "coloring"), "toc_active_color");
                }
                if (XmlAttributeHelper.hasAttribute(XmlElements.getChild(xmlNode, "coloring"), "expand_icon_color")) {
                    tintExpandIcon = XmlAttributes.getAttribute(XmlElements.getChild(xmlNode, "coloring"), "expand_icon_color");
                }
            }
            TocElementVector tocElementVector = null;
            if (StringUtil2.hasChildElement(xmlNode, "subentries")) {
                // Recursion depth follows the nesting of subentries in the XML.
                tocElementVector = parseEntries(XmlElements.getChild(xmlNode, "subentries"));
            }
            TocElement tocElement = TocElement.create();
            tocElement.setLabel(label);
            tocElement.setPageId(pageId);
            tocElement.setChildren(tocElementVector);
            tocElement.setTintBackground(tintBackground);
            tocElement.setTintText(tintText);
            tocElement.setTintClick(tintClick);
            tocElement.setTintActive(tintActive);
            tocElement.setTintExpandIcon(tintExpandIcon);
            // i always equals idx at this point, so elements keep their document order.
            pages.add(i, tocElement);
            i++;
        }
        return pages;
    }

    /**
     * Scans one level in order. It keeps the label of the last entry whose page id does not sort
     * after pageName and stops at the first entry that does, so it relies on entries being in
     * ascending page order. A match found in that entry's children replaces its label. Example, if
     * compareVersions ranks 1 < 5 < 6 < 9: for ids 1, 5 and 9 and pageName 6, the label of 1 is
     * taken, then replaced by that of 5, and the loop stops at 9.
     */
    private String getChapterForPageNameFromChildren(String pageName, TocElementVector tocElementVector) {
        String chapter;
        if (tocElementVector == null) {
            return null;
        }
        if (pageName == null) {
            return null;
        }
        int size = tocElementVector.size();
        chapter = null;
        for (int idx = 0; idx < size; idx++) {
            TocElement tocElement = tocElementVector.get(idx);
            // Null slots in the vector are skipped and do not change the result.
            if (tocElement != null) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getChapterForPageName compare ");
                stringBuilder.append(pageName);
                stringBuilder.append(" <> ");
                stringBuilder.append(tocElement.getPageId());
                Log.debug("TocModel", stringBuilder.toString());
                if (Versions.compareVersions(pageName, tocElement.getPageId()) < 0) {
                    Log.debug("TocModel", "getChapterForPageName done: " + tocElement.getPageId() + " is bigger than " + pageName + " so return " + chapter);
                    break;
                }
                chapter = tocElement.getLabel();
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("gesucht ");
                stringBuilder2.append(pageName);
                stringBuilder2.append(" ist NACH ");
                stringBuilder2.append(tocElement.getPageId());
                stringBuilder2.append(" = ");
                stringBuilder2.append(chapter);
                Log.debug("TOCLABEL", stringBuilder2.toString());
                // A null from the children (no children, or all of them after pageName) keeps the
                // parent's own label.
                String childChapterForPageName = getChapterForPageNameFromChildren(pageName, tocElement.getChildren());
                if (childChapterForPageName != null) {
                    chapter = childChapterForPageName;
                }
            }
        }
        return chapter;
    }

    /**
     * Turns every failure case into an empty string, so callers never receive null. The cases are:
     * no tree yet, a null page name, a root without children, or no matching entry.
     */
    public String getChapterForPageName(String pageName) {
        if (this.rootElement == null) {
            Log.debug("TocModel", "getChapterForPageName - no toc");
            return "";
        } else if (pageName == null) {
            Log.debug("TocModel", "getChapterForPageName - invalid page null");
            return "";
        } else {
            TocElementVector children = this.rootElement.getChildren();
            if (children == null) {
                Log.debug("TocModel", "getChapterForPageName - invalid toc no children");
                return "";
            }
            Log.debug("TocModel", "getChapterForPageName for " + pageName);
            String chapterForPageNameFromChildren = getChapterForPageNameFromChildren(pageName, children);
            if (chapterForPageNameFromChildren == null) {
                chapterForPageNameFromChildren = "";
            }
            return chapterForPageNameFromChildren;
        }
    }

    /**
     * Dispatches script calls by name to the methods above, reading positional arguments from
     * args. Null or unknown names fall through to the superclass. isDone and getRootElement have
     * no Java method and answer straight from the fields.
     */
    @Override
    public Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "getChapterForPageNameFromChildren":
                    return getChapterForPageNameFromChildren(ValueConverter.asString(args[0]), (TocElementVector) args[1]);
                case "isDone":
                    return this.done;
                case "available":
                    return available();
                case "shutdown":
                    shutdown();
                    return null;
                case "load":
                    load(ValueConverter.asString(args[0]));
                    return null;
                case "parse":
                    return parse();
                case "hasError":
                    return hasError();
                case "parseEntries":
                    return parseEntries((XmlNode) args[0]);
                case "parseXml":
                    return parseXml(ValueConverter.asString(args[0]));
                case "getChapterForPageName":
                    return getChapterForPageName(ValueConverter.asString(args[0]));
                case "getRootElement":
                    return this.rootElement;
                default:
                    break;
            }
        }
        return super.invokeMethod(name, args);
    }

    /**
     * Writes fields by their underscore-prefixed names and returns the value given. The casts
     * throw ClassCastException for a value of another type, so _done and _errorXml need a Boolean.
     */
    @Override
    public Object setProperty(String name, Object value, boolean throwErrorIfFail) {
        if (name != null) {
            switch (name) {
                case "_done":
                    this.done = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_catalogModel":
                    this.catalogModel = (CatalogModel) value;
                    return value;
                case "_errorXml":
                    this.errorXml = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_reader":
                    this.reader = (StringReader) value;
                    return value;
                case "_tocUrl":
                    this.tocUrl = ValueConverter.asString(value);
                    return value;
                case "_rootElement":
                    this.rootElement = (TocElement) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, throwErrorIfFail);
    }

    /**
     * Method names return a MethodRef bound to this model, to be run later through invokeMethod.
     * Underscore-prefixed names return the current field values.
     */
    @Override
    public Object getProperty(String name, boolean returnMethod, boolean callFunction, boolean _searchContexts) {
        if (name != null) {
            switch (name) {
                case "getChapterForPageNameFromChildren":
                    return new MethodRef(this, "getChapterForPageNameFromChildren");
                case "isDone":
                    return new MethodRef(this, "isDone");
                case "available":
                    return new MethodRef(this, "available");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "load":
                    return new MethodRef(this, "load");
                case "_done":
                    return this.done;
                case "parse":
                    return new MethodRef(this, "parse");
                case "hasError":
                    return new MethodRef(this, "hasError");
                case "parseEntries":
                    return new MethodRef(this, "parseEntries");
                case "_catalogModel":
                    return this.catalogModel;
                case "parseXml":
                    return new MethodRef(this, "parseXml");
                case "_errorXml":
                    return this.errorXml;
                case "getChapterForPageName":
                    return new MethodRef(this, "getChapterForPageName");
                case "_reader":
                    return this.reader;
                case "_tocUrl":
                    return this.tocUrl;
                case "getRootElement":
                    return new MethodRef(this, "getRootElement");
                case "_rootElement":
                    return this.rootElement;
                default:
                    break;
            }
        }
        return super.getProperty(name, returnMethod, callFunction, _searchContexts);
    }

    /**
     * Lists this class's six property names before the inherited ones. The first four go through
     * StringBuilderUtils.writeFourStrings, and the last two are added one by one.
     */
    @Override
    public void addPropertyNames(PropertyWriter properties) {
        String[] strArr = new String[]{"_tocUrl", "_catalogModel", "_rootElement", "_reader"};
        StringBuilderUtils.writeFourStrings(properties, strArr[0], strArr[1], strArr[2], strArr[3]);
        properties.add("_done");
        properties.add("_errorXml");
        super.addPropertyNames(properties);
    }
}
