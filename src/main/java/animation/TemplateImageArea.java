/*
 * Links a template area to the image shown in it and to a fade-in value. init takes the area's
 * image URL key and its width and height as the destination size, and starts fully transparent
 * with no image. The image is attached later through setImage, and every getAlpha call raises the
 * fade until it is opaque. shutdown drops all references, and the property and invoke overrides
 * give string-keyed access to the fields and getters.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.Application;

//
// represents an area of a template where an image can be displayed
//
public class TemplateImageArea extends ModelBase
{
    //
    // TemplateImageArea
    //
    public TemplateImageArea() {}
    
    /**
     * Static so a subclass constructor can call it after super(); templateArea must not be null,
     * since its URL and size are read at once.
     */
    public static void init(TemplateImageArea area, TemplateArea templateArea) {
        area.templateArea = templateArea;
        area.resourceKey = ImageResourceUrlKey.forUrl(templateArea.getImageResourceUrl());
        area.image = null;
        // Starting at 0 means the first getAlpha call returns a single fade step, not full
        // opacity.
        area.fadeAlpha = 0.0;
        area.destSize = new Vector2D(templateArea.width, templateArea.height);
    }
    
    /**
     * After shutdown, isVisible throws because templateArea is null, while getAlpha still works on
     * fadeAlpha.
     */
    public final void shutdown() {
        if(image != null) {
            image = null;
        }
        destSize = null;
        resourceKey = null;
        templateArea = null;
    }
    
    // fades in a little more on every call until fully opaque
    public final double getAlpha() {
        // The fade advances once per call, not per elapsed time. Example with a speed of 0.3:
        // calls return 0.3, 0.6, 0.9, then 1.2 clamped to 1.0, and 1.0 from then on.
        if(fadeAlpha < 1.0) {
            fadeAlpha += Application.getConfig().getOverlayFadeSpeed();
            if(fadeAlpha > 1.0) {
                fadeAlpha = 1.0;
            }
        }
        return(fadeAlpha);
    }

    public final boolean isVisible() {
        return(templateArea.visible2);
    }
    
    public TemplateImageArea(TemplateArea theResource)
    {
        TemplateImageArea.init(this, theResource);
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        // The hash only narrows the name before equals confirms it; any other name goes to the
        // superclass.
        if(name != null && name.hashCode() == 1426337248 && name.equals("_fadeIn")) {
            fadeAlpha = value;
            return value;
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if(name != null) {
            switch(name) {
                case "_image":
                    image = (PageImage)value;
                    return value;
                case "_dstSize":
                    destSize = (Vector2D)value;
                    return value;
                case "_resourceKey":
                    resourceKey = (ImageResourceUrlKey)value;
                    return value;
                case "_templateArea":
                    templateArea = (TemplateArea)value;
                    return value;
                case "_fadeIn":
                    fadeAlpha = ValueConverter.toDouble(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a MethodRef bound to this object, field names return the field, and
        // any other name goes to the superclass.
        if(name != null) {
            switch(name) {
                case "_image":
                    return image;
                case "getImageResourceUrlKey":
                    return new MethodRef(this, "getImageResourceUrlKey");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "isVisible":
                    return new MethodRef(this, "isVisible");
                case "_dstSize":
                    return destSize;
                case "_resourceKey":
                    return resourceKey;
                case "getTemplateArea":
                    return new MethodRef(this, "getTemplateArea");
                case "_templateArea":
                    return templateArea;
                case "setImage":
                    return new MethodRef(this, "setImage");
                case "_fadeIn":
                    return fadeAlpha;
                case "getAlpha":
                    return new MethodRef(this, "getAlpha");
                case "getImage":
                    return new MethodRef(this, "getImage");
                case "getDestinationSize":
                    return new MethodRef(this, "getDestinationSize");
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if(name != null && name.hashCode() == 1426337248 && name.equals("_fadeIn")) {
            return fadeAlpha;
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if(name != null) {
            switch(name) {
                case "getImageResourceUrlKey":
                    // Calls through invokeMethod return the fields directly, so getAlpha is the
                    // only getter here that changes state.
                    return resourceKey;
                case "shutdown":
                    shutdown();
                    return null;
                case "isVisible":
                    return isVisible();
                case "getTemplateArea":
                    return templateArea;
                case "setImage":
                    // Requires at least one argument; args[0] must be an PageImage or null.
                    image = (PageImage)args[0];
                    return null;
                case "getAlpha":
                    return getAlpha();
                case "getImage":
                    return image;
                case "getDestinationSize":
                    return destSize;
                default:
                    break;
            }
        }
        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter names) {
        // Adds the five field names of this class before those of the superclass.
        StringBuilderUtils.writeFourStrings(names, "_dstSize", "_fadeIn", "_resourceKey", "_templateArea");
        names.add("_image");
        super.addPropertyNames(names);
    }
    
    public TemplateArea templateArea;
    public ImageResourceUrlKey resourceKey;
    public PageImage image;
    public Vector2D destSize;
    
    public double fadeAlpha; // 0.0 = transparent, overlay not visible, 1.0 = opaque, not transparent
}
