package animation;

/**
 * An area of the article map (articlemap.xml): where the article sits on the page (coords, a
 * rect) and which article it opens (article_id, url, title, subtitle, each as an attribute of the
 * area or as a child element with a value attribute).
 */
public class ArticleLinkArea extends MapArea {
    public String articleId;
    public String url;
    public String title;
    public String subtitle;

    public ArticleLinkArea() {
        super((byte) 0);
        MapArea.init_MapArea(this);
    }

    public static ArticleLinkArea fromXml(XmlNode node) {
        ArticleLinkArea area = new ArticleLinkArea();
        String coords = value(node, "coords");
        if (coords != null) {
            Rect rect = CoordParser.parseCoords(coords);
            if (rect != null) {
                area.rect = rect;
                area.initAreaForRect(rect);
            }
        }
        area.articleId = value(node, "article_id");
        area.url = value(node, "url");
        area.title = value(node, "title");
        area.subtitle = value(node, "subtitle");
        // Only an area with a place and an article takes taps (MapArea.containsPoint asks isValid).
        area.valid = area.rect != null && area.articleId != null;
        return area;
    }

    private static String value(XmlNode node, String name) {
        if (XmlAttributeHelper.hasAttribute(node, name)) {
            return XmlAttributes.getAttribute(node, name);
        }
        XmlNode child = XmlElements.getChild(node, name);
        return child != null && XmlAttributeHelper.hasAttribute(child, "value") ? XmlAttributes.getAttribute(child, "value") : null;
    }
}
