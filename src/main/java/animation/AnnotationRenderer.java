/*
 * Caches the strokes of a model's draw annotations and draws them as triangles. update gathers the
 * strokes in the order of drawAnnotationsSorted, and render turns each stroke's triangle indices
 * into flat x,y pairs for ColorRectangle.drawVertices. render draws nothing until update has run.
 * init, reset and release clear the cache, so the next update rebuilds it.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.Annotation;

/**
 * Draws the pen strokes of a page's draw annotations (the triangles LineStroker built for each
 * stroke) in their colours, in id order. The triangles are rebuilt when the model changed.
 */
public final class AnnotationRenderer {
	public boolean initialized;
	private PropertyWriter strokes;
	private int lastUpdate;

	public void init(GL gl, AnnotationModel model) {
		this.initialized = true;
		this.strokes = null;
		this.lastUpdate = 0;
	}

	public void update(GL gl, AnnotationModel model, boolean force) {
		// A missing model drops the cached strokes, so render then draws nothing.
		if (model == null) {
			this.strokes = null;
			return;
		}
		// A rebuild happens only when forced, when nothing is cached, or when the model changed
		// after the last build time.
		if (!force && this.strokes != null && !model.wasUpdatedSince(this.lastUpdate)) {
			return;
		}
		PropertyWriter collected = new PropertyWriter();
		PropertyWriter ids = model.drawAnnotationsSorted;
		for (int i = 0; ids != null && i < ids.length; i++) {
			Annotation annotation = model.getDrawAnnotation((String) ids.get(i));
			for (int s = 0; annotation != null && s < annotation.getStrokeCount(); s++) {
				Drawing stroke = annotation.getStroke(s);
				// Strokes without triangle data are skipped, so render can read stroke.strokes
				// without a check.
				if (stroke != null && stroke.strokes != null) {
					collected.add(stroke);
				}
			}
		}
		this.strokes = collected;
		// The time is taken after the rebuild; wasUpdatedSince compares the model against it.
		this.lastUpdate = GL.getTime();
	}

	public void render(GL gl, RenderContext ctx, AnnotationModel model, double alpha) {
		if (this.strokes == null) {
			return;
		}
		for (int i = 0; i < this.strokes.length; i++) {
			Drawing stroke = (Drawing) this.strokes.get(i);
			PropertyWriter triangles = stroke.strokes.triangles;
			PropertyWriter outline = stroke.strokes.outline;
			// Each triangle takes six values, x and y for three corners: corner 1 of triangle 2
			// puts its y at 2*6 + 1*2 + 1 = 15.
			double[] xy = new double[triangles.length * 6];
			for (int t = 0; t < triangles.length; t++) {
				Triangle tri = (Triangle) triangles.get(t);
				int[] corners = {tri.a, tri.b, tri.c};
				for (int k = 0; k < 3; k++) {
					Vector2D p = (Vector2D) outline.get(corners[k]);
					xy[t * 6 + k * 2] = p.x;
					xy[t * 6 + k * 2 + 1] = p.y;
				}
			}
			ColorRectangle.drawVertices(gl, ctx, xy, triangles.length * 3, 4, stroke.color, alpha);
		}
	}

	public void reset() {
		this.initialized = false;
		this.strokes = null;
	}

	public void release(GL gl) {
		reset();
	}
}
