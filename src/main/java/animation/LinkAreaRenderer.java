/*
 * Keeps the array handed to init and on each render draws every valid, visible area filled in its
 * colour: a rectangle as a four-vertex strip, a polygon as a triangle fan; reset and release drop
 * the array.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/** Draws the visible areas of a page map (links) in their colours. */
public final class LinkAreaRenderer {
	private MapArea[] areas;
	public boolean initialized;

	public void init(GL gl, MapArea[] areas) {
		this.areas = areas;
		this.initialized = true;
	}

	public void render(GL gl, RenderContext ctx) {
		if (areas == null) {
			return;
		}
		for (MapArea area : areas) {
			if (area == null || !area.isValid() || !area.visible) {
				continue;
			}
			if (area.rect != null) {
				Rect r = area.rect;
				// Corners go minX/maxY, maxX/maxY, minX/minY, maxX/minY, the zigzag order a
				// triangle strip needs to cover the rectangle with two triangles.
				double[] xy = {r.origin.x, r.getMaxY(), r.getMaxX(), r.getMaxY(), r.origin.x, r.origin.y, r.getMaxX(), r.origin.y};
				ColorRectangle.drawVertices(gl, ctx, xy, 4, GL.GL_TRIANGLE_STRIP, area.getColor(), 1);
			} else if (area.area != null && area.area.length >= 3) {
				// a polygon is drawn as a fan around its first point
				int n = area.area.length;
				// Each of the n - 2 fan triangles takes six values, so a pentagon gives 3
				// triangles, 18 values and 9 vertices.
				double[] xy = new double[(n - 2) * 6];
				for (int i = 1; i < n - 1; i++) {
					Vector2D[] p = {area.area[0], area.area[i], area.area[i + 1]};
					for (int k = 0; k < 3; k++) {
						xy[(i - 1) * 6 + k * 2] = p[k].x;
						xy[(i - 1) * 6 + k * 2 + 1] = p[k].y;
					}
				}
				ColorRectangle.drawVertices(gl, ctx, xy, (n - 2) * 3, 4, area.getColor(), 1);
			}
		}
	}

	public void reset() {
		this.areas = null;
		this.initialized = false;
	}

	public void release(GL gl) {
		reset();
	}
}
