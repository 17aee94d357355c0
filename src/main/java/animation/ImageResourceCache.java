/*
 * Sets up a one-level resource cache for overlay button images, where ImageResourceFromFilename
 * builds each entry and one ImageResourceLevelKey carries the local and online paths.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * single level image cache for overlay buttons
 */
public final class ImageResourceCache extends ResourceCache {

    public ImageResourceCache(String localPath, String onlinePath, int numEntries) {
        ResourceCache.initialize(this, new ImageResourceFromFilename());
        Log.debug("ImageResourceCache", "Setup additional Image Cache for Overlay Buttons");
        ImageResourceLevelKey k = new ImageResourceLevelKey(0, ValueConverter.asString(localPath), ValueConverter.asString(onlinePath));
        addLevel(k, 1, numEntries);
    }

}
