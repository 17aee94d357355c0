package animation;

import app.util.StringBuilderUtils;

/**
 * A template area that shows an animated (GIF) image: inline_animation, or inline_image with a
 * .gif url. resourceUrl is the animation's url.
 */
public class AnimationDescription extends TemplateArea {
    public String resourceUrl;

    public AnimationDescription() {
        super();
    }

    /** null when the template lacks the base fields or the url */
    public static AnimationDescription create(XmlNode node) {
        AnimationDescription area = new AnimationDescription();
        return fill(area, node) ? area : null;
    }

    /** fills area from node; false when a required attribute is missing */
    static boolean fill(AnimationDescription area, XmlNode node) {
        if (!TemplateArea.hasRequiredFields(node) || !XmlAttributeHelper.hasAttribute(node, "url")) {
            return false;
        }
        TemplateArea.init(area, ValueConverter.asString(XmlAttributes.getAttribute(node, "name")), TemplateButton.create(node),
                StringBuilderUtils.getIntValue(node, "width"), StringBuilderUtils.getIntValue(node, "height"));
        area.resourceUrl = XmlAttributes.getAttribute(node, "url");
        return true;
    }
}
