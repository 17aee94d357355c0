package animation;

import java.util.ArrayList;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Drives the animated (GIF) resources: each registered AnimationResource gets its frame buffer
 * updated once per frame (prepareFrame) until it unregisters; pause stops their decoding, release
 * unloads them all.
 */
public final class Engine {
    private static Engine instance;

    private final ArrayList<AnimationResource> resources = new ArrayList<>();

    public static Engine getInstance() {
        if (instance == null) {
            instance = new Engine();
        }
        return instance;
    }

    public void register(AnimationResource resource) {
        if (!resources.contains(resource)) {
            resources.add(resource);
        }
    }

    public void unregister(AnimationResource resource) {
        resources.remove(resource);
    }

    /** a resource may unregister itself while it is updated, so a copy is walked */
    public void prepareFrame(GL gl, RenderContext renderContext) {
        for (AnimationResource resource : new ArrayList<>(resources)) {
            resource.updateFrameBuffer(gl, renderContext);
        }
    }

    /** stops the decoding of every animation; it starts again when the resource is drawn next */
    public static void pause() {
        for (AnimationResource resource : new ArrayList<>(getInstance().resources)) {
            resource.abortLoading();
        }
    }

    public void release(GL gl) {
        Log.debug("Engine", "release " + resources.size() + " animations");
        for (AnimationResource resource : new ArrayList<>(resources)) {
            resource.unload(gl);
        }
        resources.clear();
    }
}
