package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * A resource held by a ResourceCache (a page image, an inline image): it loads in the background,
 * is drawn once loaded and is disposed when the cache drops it.
 */
public interface CachedResource {
    /** The detail level this resource was made for. */
    int getLevel();

    boolean isLoading();

    boolean isLoaded();

    void load(GL gl, RenderContext renderContext);

    void render(GL gl, RenderContext renderContext);

    void abortLoading();

    void dispose(GL gl);
}
