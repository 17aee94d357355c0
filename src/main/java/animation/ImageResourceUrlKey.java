/*
 * An interned cache key for an image URL. forUrl hands out one shared instance per distinct URL
 * string from a static map, so two requests for the same URL get the same object.
 * ImageResourceFromFilename reads _imageUrl from the key to build the resource.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ImageResourceUrlKey extends ModelBase implements ResourceKey {

    /**
     * Created on the first forUrl call and shared by every caller; all instances come from here.
     */
    private static AnnotationMap m_cache;
    public String _imageUrl;

    /**
     * Private, so forUrl is the only way to obtain a key.
     */
    private ImageResourceUrlKey(String url) {
        _imageUrl = url;
    }

    @Override
    public final Object setProperty(String name, Object o, boolean objIsNumber) {
        if (name != null && name.equals("_image_url")) {
            _imageUrl = ValueConverter.asString(o);
            return o;
        }

        return super.setProperty(name, o, objIsNumber);
    }

    @Override
    public String toString() {
        return ("ImageResourceUrlKey with url " + _imageUrl);
    }

    @Override
    public final Object getProperty(String name, boolean mangled, boolean asFunction, boolean restricted) {
        if (name != null) {
            switch (name) {
                case "toString":
                    return new MethodRef(this, "toString");
                case "getImageUrl":
                    return new MethodRef(this, "getImageUrl");
                case "_image_url":
                    return this._imageUrl;
            }
        }

        return super.getProperty(name, mangled, asFunction, restricted);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "toString":
                    return toString();
                case "getImageUrl":
                    return this._imageUrl;
            }
        }

        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter writer) {
        writer.add("_image_url");
        super.addPropertyNames(writer);
    }


    /**
     * A null url is logged and gives null. For any other url, the first call creates and stores
     * the key and later calls with an equal string return that same instance.
     */
    public static ImageResourceUrlKey forUrl(String url) {
        if (url == null) {
            Log.error("ImageResourceUrlKey", "unexpected url null");
            return null;
        }
     
        if (m_cache == null) {
            m_cache = new AnnotationMap();
        }
        if ((m_cache != null) && m_cache.exists(url)) {
            return (ImageResourceUrlKey) m_cache.get(url);
        }

        ImageResourceUrlKey k = new ImageResourceUrlKey(ValueConverter.asString(url));
        m_cache.set(url, k);
        return k;
    }
}
