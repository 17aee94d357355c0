package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * The shadows of a curling page: above the page a ring of vertex pairs around the sheet's border
 * (a triangle strip fading outwards), below it the clipped triangles of the shadow it throws on
 * the page beneath (vertexCount vertices). Drawn flat (x,y) in the colour of their vertices.
 */
public final class CurlShadowRenderer {
	private final ColoredVertex[] above;
	private final ColoredVertex[] below;
	public int vertexCount;
	public boolean initialized;

	public CurlShadowRenderer(int aboveVertexCount, int belowVertexCount) {
		this.above = new ColoredVertex[aboveVertexCount];
		for (int i = 0; i < aboveVertexCount; i++) {
			this.above[i] = new ColoredVertex(new Vector3D(0, 0, 0), new Color(0, 0, 0, 0));
		}
		this.below = new ColoredVertex[belowVertexCount];
		for (int i = 0; i < belowVertexCount; i++) {
			this.below[i] = new ColoredVertex(new Vector3D(0, 0, 0), new Color(0, 0, 0, 0));
		}
	}

	public void init(GL gl) {
		this.initialized = true;
	}

	public void setVertex(int index, Vector3D position, Color color) {
		above[index].position.set(position.x, position.y, position.z);
		above[index].color.setFrom(color);
	}

	public void setPosition(int index, Vector3D position) {
		above[index].position.set(position.x, position.y, position.z);
	}

	public void setColoredVertex(int index, ColoredVertex vertex) {
		below[index].copyFrom(vertex);
	}

	/** nothing to upload: the vertices are drawn from memory */
	public void update(GL gl) {
	}

	public void renderBelowPage(GL gl, RenderContext ctx) {
		for (int i = 0; i + 2 < vertexCount; i += 3) {
			drawTriangle(gl, ctx, below[i], below[i + 1], below[i + 2]);
		}
	}

	public void renderAbovePage(GL gl, RenderContext ctx) {
		for (int i = 0; i + 2 < above.length; i++) {
			drawTriangle(gl, ctx, above[i], above[i + 1], above[i + 2]);
		}
	}

	private static void drawTriangle(GL gl, RenderContext ctx, ColoredVertex a, ColoredVertex b, ColoredVertex c) {
		double[] xy = {a.position.x, a.position.y, b.position.x, b.position.y, c.position.x, c.position.y};
		Color mean = new Color(a.color.red, a.color.green, a.color.blue, (a.color.alpha + b.color.alpha + c.color.alpha) / 3);
		ColorRectangle.drawVertices(gl, ctx, xy, 3, 4, mean, 1);
	}

	public void release(GL gl) {
		this.initialized = false;
	}
}
