/*
 * Sets up a resource cache for animated overlay buttons: its factory turns each url into an
 * AnimationPageImage, and a single level keyed by the local and online paths holds numEntries
 * entries.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * single level cache for animated (GIF) overlay buttons: like ImageResourceCache, but its
 * resources are AnimationPageImages.
 */
public final class AnimationCache extends ResourceCache {

    public AnimationCache(String localPath, String onlinePath, int numEntries) {
        ResourceCache.initialize(this, new ImageResourceFromFilename() {
            @Override
            public CachedResource createInlineResource(String url) {
                // Every url gets a new AnimationPageImage labelled "animated button"; only the url
                // differs between them.
                return new AnimationPageImage("animated button", 0, 0, 0, url, null, null, 1, 0);
            }
        });
        Log.debug("AnimationCache", "Setup animation cache for overlay buttons");
        addLevel(new ImageResourceLevelKey(0, ValueConverter.asString(localPath), ValueConverter.asString(onlinePath)), 1, numEntries);
    }
}
