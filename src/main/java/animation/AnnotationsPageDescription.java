/*
 * Describes the annotation overlay of catalog pages. The constructor registers the description and
 * builds a cache of its own from the local and remote paths, sized by the configured
 * annotation-image cache size. createResourceForPage hands that cache and the catalog page size to
 * a new AnnotationPageImage for each page, and shutdown frees the cache before the base class
 * shuts down.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * The second page overlay: the annotation symbols (notes) of each page, drawn in the annotation
 * pass from their symbol images, which a cache of its own loads.
 */
public final class AnnotationsPageDescription extends ImageDescription {
    private CatalogModel catalogModel;
    private ImageResourceCache imageCache;

    public AnnotationsPageDescription(int level, CatalogModel catalogModel, String localPath, String remotePath) {
        super();
        ImageDescription.setDescription(this, level, "annotations", 0, 0, 0);
        this.catalogModel = catalogModel;
        Log.debug("AnnotationsPageDescription", "has level " + level + " path: " + localPath);
        this.imageCache = new ImageResourceCache(ValueConverter.asString(localPath), ValueConverter.asString(remotePath),
                Application.getConfig().getCacheSizeAnnotationImages());
    }

    @Override
    public final PageImage createResourceForPage(PageModel pageModel) {
        // The page width and height are truncated to int, and every page image made here gets the
        // same imageCache.
        return new AnnotationPageImage(ValueConverter.asString(name), pageModel, imageCache,
                (int) catalogModel.pageWidth, (int) catalogModel.pageHeight);
    }

    @Override
    public final void shutdown(GL gl) {
        // The null check lets shutdown run more than once without discarding the cache twice.
        if (imageCache != null) {
            imageCache.discard_all(gl);
            imageCache = null;
        }
        catalogModel = null;
        super.shutdown(gl);
    }
}
