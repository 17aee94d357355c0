/*
 * Keeps the array given to init and, on each render, draws every non-null rectangle in it as two
 * triangles. release forgets the array, so render draws nothing until init is called again.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/** Draws the search hits of a page as translucent rectangles. */
public final class SearchHighlightsRenderer {
	private static final Color HIGHLIGHT_COLOR = new Color(1.0, 0.9, 0.0, 0.4);

	private Rect[] highlights;
	public boolean initialized;

	public void init(GL gl, Rect[] highlights) {
		this.highlights = highlights;
		this.initialized = true;
	}

	public void render(GL gl, RenderContext ctx) {
		if (highlights == null) {
			return;
		}
		for (Rect r : highlights) {
			if (r != null) {
				// Bottom-left, bottom-right, top-left, top-right: this order lets the four-vertex
				// triangle strip cover the whole rectangle.
				double[] xy = {r.origin.x, r.getMaxY(), r.getMaxX(), r.getMaxY(), r.origin.x, r.origin.y, r.getMaxX(), r.origin.y};
				ColorRectangle.drawVertices(gl, ctx, xy, 4, GL.GL_TRIANGLE_STRIP, HIGHLIGHT_COLOR, 1);
			}
		}
	}

	public void release(GL gl) {
		this.highlights = null;
		this.initialized = false;
	}
}
