package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/** Debug lines of the page curl (set up and released with it; the curl draws no debug lines). */
public final class DebugLineRenderer {
	public boolean initialized;

	public void init(GL gl) {
		this.initialized = true;
	}

	public void release(GL gl) {
		this.initialized = false;
	}
}
