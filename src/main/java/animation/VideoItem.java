/*
 * Defines a template area for a video that needs an id as well as a URL and can also carry a video
 * width and height. fromNode requires the base template fields plus id and video_url attributes.
 * isValid repeats that requirement as non-empty values. fromNode does not read the width and
 * height; they start at 0 and change only through setProperty or setNumberProperty under
 * _video_width and _video_height. The other overrides map these names to fields or MethodRefs and
 * pass any other name to the superclass.
 */
package animation;

import app.util.StringBuilderUtils;


public class VideoItem extends TemplateArea {
    public String videoUrl;
    public String id;
    private int videoWidth;
    private int videoHeight;

    /**
     * Reachable only from fromNode. init sets the inherited name, button and size, while
     * videoWidth and videoHeight keep their default of 0.
     */
    private VideoItem(String name, TemplateButton tb, int width, int height, String id, String videoUrl) {
        super();
        TemplateArea.init(this, name, tb, width, height);
        this.id =id;
        this.videoUrl = videoUrl;
    }

    /**
     * Parses an element to a {@link VideoItem}. Returns {@code null} if
     * a required attribute is missing.
     */
    public static VideoItem fromNode(XmlNode node) {
        if (!TemplateArea.hasRequiredFields(node)) {
            return null;
        }

        // die IDs sind zwingend

        if (!XmlAttributeHelper.hasAttribute(node, "id")) {
            return null;
        }

        if (!XmlAttributeHelper.hasAttribute(node, "video_url")) {
            return null;
        }

        String name = ValueConverter.asString(XmlAttributes.getAttribute(node, "name"));
        TemplateButton schaltflaeche = TemplateButton.create(node);
        int iWidth = StringBuilderUtils.getIntValue(node, "width");
        int iHeight = StringBuilderUtils.getIntValue(node, "height");
        // Presence was checked above, but an empty id or URL still gets through here; only isValid
        // catches it.
        String id = ValueConverter.asString(XmlAttributes.getAttribute(node, "id"));
        String videoUrl = ValueConverter.asString(XmlAttributes.getAttribute(node, "video_url"));
        return new VideoItem(name, schaltflaeche, iWidth, iHeight, id,videoUrl);
    }

    /**
     * Gibt an, ob dieses VideoItem gueltig ist.
     */
    @Override
    public final boolean isValid() {
        if (!super.isValid()) {
            return false;
        }

        String tmpId = this.id;

        if (tmpId == null || tmpId.length() <= 0) {
            return false;
        }

        String tmpVideoUrl = this.videoUrl;
        if (tmpVideoUrl == null || tmpVideoUrl.length() <= 0) {
            return false;
        }

        return true;
    }

    /**
     * The hashCode comparison narrows the name to one candidate, and equals confirms it. getId and
     * getVideoUrl return the fields directly, and isValid goes through ValueConverter.callField.
     */
    @Override
    public final Object invokeMethod(String name, Object[] _parameters) {
        if (name != null) {
            int hashCode = name.hashCode();
            if (hashCode != -1065688982) {
                if (hashCode != 98245393) {
                    if (hashCode == 2073378034 && name.equals("isValid")) {
                        return ValueConverter.callField(this, name, _parameters);
                    }
                } else if (name.equals("getId")) {
                    return this.id;
                }
            } else if (name.equals("getVideoUrl")) {
                return this.videoUrl;
            }
        }
        return super.invokeMethod(name, _parameters);
    }

    /**
     * String-keyed writes, where _video_width and _video_height go through ValueConverter.toInt.
     * setNumberProperty below handles the same two names for plain double values.
     */
    @Override
    public final Object setProperty(String name, Object value, boolean throwErrorIfFail) {
        if (name != null) {
            switch (name) {
                case "_video_url":
                    this.videoUrl = ValueConverter.asString(value);
                    return value;
                case "_id":
                    this.id = ValueConverter.asString(value);
                    return value;
                case "_video_width":
                    this.videoWidth = ValueConverter.toInt(value);
                    return value;
                case "_video_height":
                    this.videoHeight = ValueConverter.toInt(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, throwErrorIfFail);
    }

    /**
     * Method names give a MethodRef and underscore names give the field. The int sizes come back
     * boxed as Integer.
     */
    @Override
    public final Object getProperty(String name, boolean returnMethod, boolean callFunction, boolean _searchContexts) {
        if (name != null) {
            switch (name) {
                case "getVideoUrl":
                    return new MethodRef(this, "getVideoUrl");
                case "_video_url":
                    return this.videoUrl;
                case "_id":
                    return this.id;
                case "getId":
                    return new MethodRef(this, "getId");
                case "_video_width":
                    return this.videoWidth;
                case "_video_height":
                    return this.videoHeight;
                case "isValid":
                    return new MethodRef(this, "isValid");
                default:
                    break;
            }
        }
        return super.getProperty(name, returnMethod, callFunction, _searchContexts);
    }

    /**
     * The double is narrowed with a plain int cast. This drops the fraction toward zero (640.9
     * becomes 640, -0.5 becomes 0), turns NaN into 0 and clamps values outside the int range to
     * its limits.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean throwErrorIfFail) {
        if (name != null) {
            int hashCode = name.hashCode();
            if (hashCode != 766933827) {
                if (hashCode == 1867117386 && name.equals("_video_height")) {
                    this.videoHeight = (int) value;
                    return value;
                }
            } else if (name.equals("_video_width")) {
                this.videoWidth = (int) value;
                return value;
            }
        }
        return super.setNumberProperty(name, value, throwErrorIfFail);
    }

    /**
     * Returns the stored ints widened to double, so a width set as 640.9 reads back as 640.0.
     */
    @Override
    public final double getNumberProperty(String name, boolean required, boolean debug) {
        if (name != null) {
            int hashCode = name.hashCode();
            if (hashCode != 766933827) {
                if (hashCode == 1867117386 && name.equals("_video_height")) {
                    return this.videoHeight;
                }
            } else if (name.equals("_video_width")) {
                return this.videoWidth;
            }
        }
        return super.getNumberProperty(name, required, debug);
    }

    /**
     * Adds the four own property names ahead of the inherited ones.
     */
    @Override
    public final void addPropertyNames(PropertyWriter properties) {
        String[] strArr = new String[]{"_video_height", "_video_width", "_video_url", "_id"};
        StringBuilderUtils.writeFourStrings(properties, strArr[0], strArr[1], strArr[2], strArr[3]);
        super.addPropertyNames(properties);
    }
}
