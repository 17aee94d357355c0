/*
 * Builds page resources for a resource cache by checking that the key is a PageModel and the level
 * key an ImageDescription, then letting the description create the resource for that page. If
 * either check fails, it logs an error and returns null instead of throwing. createResource can
 * also be looked up and called by name through getProperty and invokeMethod.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.model.PageModel;
import app.util.StringBuilderUtils;

public final class PageImageFromImageDescription
extends BaseController
implements ResourceFactory {
    @Override
    public final CachedResource createResource(ResourceKey key, AnnotationStroke levelKey) {
        if (!StringUtil2.isInstanceOf(key, PageModel.class)) {
            StringBuilderUtils.logErrorMessage("fatal error unexpected key ", key.toString(), "PageImageFromImageDescription");
            return null;
        }
        // The level key is checked separately so the log shows which of the two arguments had the
        // wrong type.
        if (!StringUtil2.isInstanceOf(levelKey, ImageDescription.class)) {
            StringBuilderUtils.logErrorMessage("fatal error unexpected levelKey ", levelKey.toString(), "PageImageFromImageDescription");
            return null;
        }
        PageModel pagemodel = (PageModel)key;
        ImageDescription imagedescription = (ImageDescription)levelKey;
        return imagedescription.createResourceForPage(pagemodel);
    }

    @Override
    public final Object getProperty(String name, boolean writable, boolean safe, boolean enableWrite) {
        // Only a name that passes both the hash comparison and the equals check is handled here.
        // Every other name, and null, goes to the base class.
        if (name == null || name.hashCode() != 581504298 || !name.equals("createResource")) {
            return super.getProperty(name, writable, safe, enableWrite);
        }
        return new MethodRef(this, "createResource");
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name == null || name.hashCode() != 581504298 || !name.equals("createResource")) {
            return super.invokeMethod(name, args);
        }
        // Arguments are positional and cast without a length or type check: key first, then level
        // key.
        return this.createResource((ResourceKey) args[0], (AnnotationStroke) args[1]);
    }
}
