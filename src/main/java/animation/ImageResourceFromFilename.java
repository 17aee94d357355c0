/*
 * A resource factory that turns an ImageResourceUrlKey plus an ImageResourceLevelKey into a cached
 * resource. URLs that do not start with "http" are resolved against the level key's _path by one
 * of three rules, while others pass through unchanged, and the final URL is wrapped by
 * createInlineResource. invokeMethod exposes the same two operations by string name.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageResourceFromFilename extends ModelBase implements ResourceFactory  {

    public ImageResourceFromFilename(byte b) {}

    @Override
    public final CachedResource createResource(ResourceKey key, AnnotationStroke level) {
        if (!StringUtil2.isInstanceOf(key, ImageResourceUrlKey.class)) {
            StringBuilderUtils.logErrorMessage("fatal error unexpected key ", key.toString(), "ImageResourceFromFilename");
            return null;
        }
        if (!StringUtil2.isInstanceOf(level, ImageResourceLevelKey.class)) {
            StringBuilderUtils.logErrorMessage("fatal error unexpected levelKey ", level.toString(), "ImageResourceFromFilename");
            return null;
        }
        
        ImageResourceLevelKey lk = (ImageResourceLevelKey) level;
        String path = lk._path;
        
        String url =((ImageResourceUrlKey)key)._imageUrl;
        // "http" as a prefix also matches "https" URLs, which are used as they are. The rules are
        // tried in order: a [buttonUrl] placeholder in path, then a path containing both ".do?"
        // and "catalogid=", then the configured multimedia image path.
        if ( !PageCache.startsWith(url, "http") ) {
            if (StringUtils.indexOf(path,"[buttonUrl]",null) >= 0) {
                String pathReplacement =  "[buttonUrl]";
                // Here path is the template: its "[buttonUrl]" placeholder is replaced by the
                // relative url, as replaceFirst is called with text, pattern and replacement in
                // that order.
                url = PageCache.replaceFirst(path,pathReplacement,url);
                
            } else if (
                    (StringUtils.indexOf(path,".do?",null) >= 0)
                    && (StringUtils.indexOf(path,"catalogid=",null) >= 0)) {
                // The url's "[image_path]" marker becomes the query fragment "&path=mm&f=", and
                // the result is appended to path.
                url = path+PageCache.replaceFirst(url, "[image_path]","&path=mm&f=");
            } else if (Application.getConfig().getMultimediaImagePath() != null) {
                String pathReplacement =  Application.getConfig().getMultimediaImagePath();
                url = path + PageCache.replaceFirst(url, "[image_path]", pathReplacement);
            } else {
                // If no rule matches, url is used unchanged and the case is only logged.
                Log.debug("ImageResourceFromFilename", "unknown: " +path + " <<< "  + url);    
            }                
        } // if URL does not start with http
        
        return createInlineResource(url);
    }

    public ImageResourceFromFilename() {}
    
    /**
     * Wraps url in an AppSettings labelled "inline image or button"; the remaining constructor
     * arguments are fixed.
     */
    public CachedResource createInlineResource(String url) {
        return new AppSettings(ValueConverter.asString("inline image or button"), 0, 0, 0, ValueConverter.asString(url), ValueConverter.asString(null), null, 1, 0);
    }

    @Override
    public Object getProperty(final String name, final boolean mangled, final boolean asFunction, final boolean restricted) {
        if (name != null) {
            switch (name) {
                case "createResource":
                    return new MethodRef(this, "createResource");
                case "createRessourceType":
                    return new MethodRef(this, "createRessourceType");
            }
        }
        
        return super.getProperty(name, mangled, asFunction, restricted);
    }

    @Override
    public final Object invokeMethod(final String name, final Object[] args) {
        if (name != null) {
            switch (name) {
                case "createResource":
                    return createResource((ResourceKey)args[0], (AnnotationStroke)args[1]);
                case "createRessourceType":
                    return createInlineResource(ValueConverter.asString(args[0]));
            }
        }
        
        return super.invokeMethod(name, args);
    }


}
