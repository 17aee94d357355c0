/*
 * Describes one table-of-contents entry: a label, a target pageId, an optional vector of nested
 * child entries and five color strings. The color getters parse the stored strings through
 * ColorUtil.parseColor on each call. getChildren supplies an empty vector when none was set.
 * toString writes the entry and its children recursively as JSON-like text.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.util.ColorUtil;

/**
 * "Binding" class for a toc item.
 *
 * Items in the table of contents have a label, a pageId, tint infos and maybe (sub)children elements.
 */
public class TocElement {

    private String label;
    private String pageId;
    private TocElementVector children;

    /**
     * The colors are kept as raw strings and parsed only when a color getter is called.
     */
    private String tintBackground;
    private String tintText;
    private String tintClick;
    private String tintActive;
    private String tintExpandIcon;

    /**
     * The result has all fields null.
     */
    private TocElement() {}

    private TocElement(String label, String pageId, TocElementVector children, String tintBackground, String tintText, String tintClick, String tintActive, String tintExpandIcon) {
        setLabel(label);
        setPageId(pageId);
        setChildren(children);

        setTintBackground(tintBackground);
        setTintText(tintText);
        setTintClick(tintClick);
        setTintActive(tintActive);
        setTintExpandIcon(tintExpandIcon);
    }

    public static TocElement create() {
        return new TocElement();
    }

    public static TocElement create(String label, String pageId, TocElementVector children, String tintBackground, String tintText, String tintClick, String tintActive, String tintExpandIcon) {
        return new TocElement(label, pageId, children, tintBackground, tintText, tintClick, tintActive, tintExpandIcon);
    }

    public int getActiveColor() throws InvalidArgumentException {
        // Parses the string again on every call and passes on any InvalidArgumentException from
        // ColorUtil; the other four color getters work the same way.
        return ColorUtil.parseColor(tintActive);
    }

    public int getBackgroundColor() throws InvalidArgumentException {
        return ColorUtil.parseColor(tintBackground);
    }

    public TocElementVector getChildren() {
        // The empty vector is stored, so later calls return the same instance and getChildren
        // never returns null; toString reads the field directly and does not trigger this.
        if (children == null) {
            children = TocElementVector.create(0);
        }
        return children;
    }

    public int getClickColor() throws InvalidArgumentException {
        return ColorUtil.parseColor(tintClick);
    }

    public int getExpandIconColor() throws InvalidArgumentException {
        return ColorUtil.parseColor(tintExpandIcon);
    }

    public String getLabel() {
        return label;
    }

    public String getPageId() {
        return pageId;
    }

    public int getTextColor() throws InvalidArgumentException {
        return ColorUtil.parseColor(tintText);
    }

    public String getTintActive() {
        return tintActive;
    }

    public String getTintBackground() {
        return tintBackground;
    }

    public String getTintClick() {
        return tintClick;
    }

    public String getTintExpandIcon() {
        return tintExpandIcon;
    }

    public String getTintText() {
        return tintText;
    }


    public void setChildren(TocElementVector _children) {
        children = _children;
    }


    public void setLabel(String label) {
        this.label = label;
    }

    public void setPageId(String _pageId) {
        pageId = _pageId;
    }

    public void setTintActive(String tintActive) {
        this.tintActive = tintActive;
    }

    public void setTintBackground(String tintBackground) {
        this.tintBackground = tintBackground;
    }

    public void setTintClick(String tintClick) {
        this.tintClick = tintClick;
    }

    public void setTintExpandIcon(String tintExpandIcon) {
        this.tintExpandIcon = tintExpandIcon;
    }

    public void setTintText(String tintText) {
        this.tintText = tintText;
    }

    public void shutdown() {
    }


    @Override
    public String toString() {
        // Values are inserted without escaping, and a null field prints as "null" inside quotes;
        // label "Intro" and pageId "3" start the text as {"label": "Intro","pageId": "3",.
        final StringBuilder sb = new StringBuilder("{");
        sb.append("\"label\": \"");
        sb.append(label);
        sb.append("\"");
        sb.append(",");
        sb.append("\"pageId\": \"");
        sb.append(pageId);
        sb.append("\"");
        sb.append(",");
        sb.append("\"tintBackground\": \"");
        sb.append(tintBackground);
        sb.append("\"");
        sb.append(",");
        sb.append("\"tintText\": \"");
        sb.append(tintText);
        sb.append("\"");
        sb.append(",");
        sb.append("\"tintClick\": \"");
        sb.append(tintClick);
        sb.append("\"");
        sb.append(",");
        sb.append("\"tintActive\": \"");
        sb.append(tintActive);
        sb.append("\"");
        sb.append(",");
        sb.append("\"tintExpandIcon\": \"");
        sb.append(tintExpandIcon);
        sb.append("\"");
        // The children part is left out when there is no vector or its capacity is 0.
        if (children!=null && children.getCapacity() > 0 ) {
            sb.append(", ");
            sb.append("\"children\": [");
            // Walks every slot up to the capacity and skips null slots, so each present child is
            // written through its own recursive toString.
            for (int c=0; c<children.getCapacity(); c++) {
                if (children.get(c) != null) {
                    sb.append(children.get(c).toString());
                    sb.append(",");
                }
            }
            // Drops the comma after the last child; two children give "children": [{...},{...}],
            // and a vector whose slots are all null gives "children": [].
            if (sb.charAt(sb.length() -1) == ',') {
                sb.deleteCharAt(sb.length() -1);
            }
            sb.append("]");
        }
        sb.append("}");
        return sb.toString();
    }


}
