package animation;

/**
 * The animated add-to-cart button (inline_image with url [ADD2CART_CTA] when the catalog's
 * add-to-cart type is gif). ctaText is the text key of the call to action, e.g.
 * [ADD2CART_CTA_IN_STOCK], set from the matching link's stock value.
 */
public class Add2CartTemplateArea extends AnimationDescription {
    public String ctaText = "[ADD2CART_CTA]";

    public static Add2CartTemplateArea create(XmlNode node) {
        Add2CartTemplateArea area = new Add2CartTemplateArea();
        return AnimationDescription.fill(area, node) ? area : null;
    }
}
