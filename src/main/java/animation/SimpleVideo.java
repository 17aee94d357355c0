/*
 * Defines a template area that holds a video URL, built from an XML element by fromNode and
 * reachable by string name from a scripting layer. fromNode rejects elements that lack the base
 * template fields or a video_url attribute. It passes the name, button, size and URL to the
 * private constructor. isValid adds a non-empty URL check to the inherited checks. The
 * invokeMethod, getProperty and setProperty overrides map names to the field or to isValid and
 * hand every other name to the superclass.
 */
package animation;

import app.util.StringBuilderUtils;


public class SimpleVideo extends TemplateArea {
    public String videoUrl;

    /**
     * Private, so instances come only from fromNode after it has checked the attributes. init
     * fills the inherited name, button and size, and the URL is stored after that.
     */
    private SimpleVideo(String name, TemplateButton tb, int width, int height, String videoUrl) {
        super();
        TemplateArea.init(this, name, tb, width, height);
        this.videoUrl = videoUrl;
    }

    /**
     * Parses an element to a {@link SimpleVideo}. Returns {@code null} if
     * a required attribute is missing.
     */
    public static SimpleVideo fromNode(XmlNode node) {
        if (!TemplateArea.hasRequiredFields(node)) {
            return null;
        }

        // Only the attribute's presence is checked here, so an empty value still passes. isValid
        // is what rejects an empty URL.
        if (!XmlAttributeHelper.hasAttribute(node, "video_url")) {
            return null;
        }

        String name = ValueConverter.asString(XmlAttributes.getAttribute(node, "name"));
        TemplateButton schaltflaeche = TemplateButton.create(node);
        int iWidth = StringBuilderUtils.getIntValue(node, "width");
        int iHeight = StringBuilderUtils.getIntValue(node, "height");
        String videoUrl = ValueConverter.asString(XmlAttributes.getAttribute(node, "video_url"));
        return new SimpleVideo(name, schaltflaeche, iWidth, iHeight, videoUrl);
    }

    /**
     * Gibt an, ob dieses Video gueltig ist.
     */
    @Override
    public final boolean isValid() {
        if (!super.isValid()) {
            return false;
        }

        String tmpVideoUrl = this.videoUrl;
        if (tmpVideoUrl == null || tmpVideoUrl.length() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * Each branch compares the name's String.hashCode with a constant and then confirms the match
     * with equals, so a colliding hash cannot select the wrong member. getVideoUrl answers
     * straight from the field.
     */
    @Override
    public final Object invokeMethod(String _id, Object[] _parameters) {
        if (_id != null) {
            int hashCode = _id.hashCode();
            if (hashCode != -1065688982) {
                if (hashCode == 2073378034 && _id.equals("isValid")) {
                    return ValueConverter.callField(this, _id, _parameters);
                }
            } else if (_id.equals("getVideoUrl")) {
                return this.videoUrl;
            }
        }
        return super.invokeMethod(_id, _parameters);
    }

    @Override
    public final Object setProperty(String id, Object value, boolean forceProperty) {
        // Only the exact name _video_url writes the field. The value is converted with
        // ValueConverter.asString, and the value as given is returned.
        if (id != null && id.hashCode() == -155627988 && id.equals("_video_url")) {
            this.videoUrl = ValueConverter.asString(value);
            return value;
        }
        return super.setProperty(id, value, forceProperty);
    }

    /**
     * Method names return a MethodRef to be invoked later, while _video_url returns the current
     * field value. Null or unknown names go to the superclass.
     */
    @Override
    public final Object getProperty(String id, boolean _returnMethod, boolean _callFunction, boolean _searchContexts) {
        if (id != null) {
            int hashCode = id.hashCode();
            if (hashCode != -1065688982) {
                if (hashCode != -155627988) {
                    if (hashCode == 2073378034 && id.equals("isValid")) {
                        return new MethodRef(this, "isValid");
                    }
                } else if (id.equals("_video_url")) {
                    return this.videoUrl;
                }
            } else if (id.equals("getVideoUrl")) {
                return new MethodRef(this, "getVideoUrl");
            }
        }
        return super.getProperty(id, _returnMethod, _callFunction, _searchContexts);
    }

    @Override
    public final void addPropertyNames(PropertyWriter properties) {
        properties.add("_video_url");
        super.addPropertyNames(properties);
    }
}
