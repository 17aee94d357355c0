/*
 * Owns the two caches for a buttons layer, one for images and one for animations, both built on
 * the same local and remote paths with separate size limits from the application config.
 * createResourceForPage hands both caches, together with the catalog's page size, to a new
 * ButtonsPageImage for each page, so every page shares them. shutdown discards both caches and
 * drops the catalog model, after which no new page images can be created. The property overrides
 * give string-keyed access to the three fields.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

//
// ButtonsPageDescription - manages the caches for overlay button images and animations
//

public final class ButtonsPageDescription extends ImageDescription {
    
    // tell the caches where to load image and animation objects from
    public ButtonsPageDescription(int level, CatalogModel catalogModel, String localPath, String remotePath) {
        super();

        // Registers this description under the name buttons at the given level; that name is
        // passed on to every page image created below.
        ImageDescription.setDescription(this, level, "buttons", 0, 0, 0);

        this.catalogModel = catalogModel;
	
        Log.debug("ButtonsPageDescription", "has level " + level);
        Log.debug("ButtonsPageDescription", "path: " + localPath);
        Log.debug("ButtonsPageDescription", "online_path: " + remotePath);
        
        // Both caches are created here and shared by all pages; only their size limits differ.
        imageCache = new ImageResourceCache(ValueConverter.asString(localPath), ValueConverter.asString(remotePath), 
                            Application.getConfig().getCacheSizeButtonPageImages());

        animationCache = new AnimationCache(ValueConverter.asString(localPath), ValueConverter.asString(remotePath), 
                            Application.getConfig().getCacheSizeButtonPageAnimations());
    }
    
    
    @Override
    public final PageImage createResourceForPage(PageModel pageModel) {
        // Each call returns a new page image that shares the two caches, with the catalog's page
        // width and height truncated to int. It must not be called after shutdown, when
        // catalogModel is null.
        return(new ButtonsPageImage(ValueConverter.asString(name), pageModel, imageCache, animationCache,
                    (int)catalogModel.pageWidth, (int)catalogModel.pageHeight));
    }
    
    
    @Override
    public final void shutdown(GL gl) {
        Log.debug("ButtonsPageDescription", "shutdown overlay buttons and animation cache");
        // The null checks mean a second shutdown discards nothing and only clears catalogModel
        // again.
        if(imageCache != null) {
            imageCache.discard_all(gl);
            imageCache = null;
        }
        if(animationCache != null) {
            animationCache.discard_all(gl);
            animationCache = null;
        }
        catalogModel = null;
    }
    

    @Override
    public final String getResourceUri(String resourceName) {
        // Returns null for every resource name.
        return(null);
    }

    @Override
    public final String toString() {
        return ("ButtonsPageDescription " + detailLevel);
    }

    @Override
    public final void addPropertyNames(PropertyWriter names) {
        StringBuilderUtils.writeThreeStrings(names, "m_animation_cache", "m_image_cache", "m_catalog_model");
        super.addPropertyNames(names);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        Object result;
        // Method names return a MethodRef bound to this object, field names return the field, and
        // a null or unknown name goes to the superclass.
        if(name != null)
            switch(name)
            {
                case "toString":
                result = (Object)new MethodRef(this, "toString");
                break;
                case "m_animation_cache":
                result = (Object)animationCache;
                break;
                case "m_catalog_model":
                result = (Object)catalogModel;
                break;
                case "createResourceForPage":
                result = (Object)new MethodRef(this, "createResourceForPage");
                break;
                case "shutdown":
                result = (Object)new MethodRef(this, "shutdown");
                break;
                case "m_image_cache":
                result = (Object)imageCache;
                break;
                case "getResourceUri":
                result = (Object)new MethodRef(this, "getResourceUri");
                break;
                default:
                result = (Object)super.getProperty(name, throwErrors, isCheck, handleProperties);
                break;
            }
        else
            result = (Object)super.getProperty(name, throwErrors, isCheck, handleProperties);
        return result;
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        Object result;
        if(name != null) {
            // The value is the hash code of the name, not its length; it only narrows which field
            // to test, equals confirms it, and any mismatch falls through to the superclass.
            int nameLength = name.hashCode();
            if(nameLength == -1701619915) {
                if(name.equals("m_animation_cache")) {
                    result = value;
                    animationCache = (AnimationCache)value;
                }
                else
                    result = (Object)super.setProperty(name, value, handleProperties);
            }
            else if(nameLength == -895641807) {
                if(name.equals("m_catalog_model")) {
                    result = value;
                    catalogModel = (CatalogModel)value;
                }
                else
                    result = (Object)super.setProperty(name, value, handleProperties);
            }
            else if(nameLength == -35508532) {
                if(name.equals("m_image_cache")) {
                    result = value;
                    imageCache = (ImageResourceCache)value;
                }
                else
                    result = (Object)super.setProperty(name, value, handleProperties);
            }
            else
                result = (Object)super.setProperty(name, value, handleProperties);
        }
        else
            result = (Object)super.setProperty(name, value, handleProperties);
        return result;
    }


    private CatalogModel catalogModel;
    private ImageResourceCache imageCache; // cache for loaded images
    private AnimationCache animationCache;
}
