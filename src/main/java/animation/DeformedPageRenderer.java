/*
 * Holds the deformed page as in-memory arrays and draws them on demand. Callers write vertex
 * positions, texture coordinates and shades, fill the index list triangle by triangle and the edge
 * strip vertex by vertex. render and renderEdges lay the vertices out into a temporary GL buffer
 * and draw it with the context's texture shader. renderOverlay draws a black triangle over each
 * shaded one. init, update and release only set the initialized flag, so nothing stays on the GPU
 * between frames.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * The grid of the curling sheet: vertices (position, texture coordinate, shade), the triangles
 * over them and the antialias strips along its edges (edgeVertexCount vertices, six per edge).
 * render draws the textured triangles with ctx.shader, renderOverlay darkens them by their shade.
 */
public final class DeformedPageRenderer {
	private static final int BYTES_PER_FLOAT = 4;
	/**
	 * renderOverlay draws shade triangles in this colour and passes the darkness as the last
	 * drawVertices argument.
	 */
	private static final Color SHADE_COLOR = new Color(0, 0, 0, 1);

	private final GridVertex[] vertices;
	private final GridVertex[] edgeVertices;
	/**
	 * Three entries per triangle, each an index into vertices. The field is not final because
	 * resizeIndices may replace the array.
	 */
	private int[] indices;
	/**
	 * How many edgeVertices are drawn; the array itself is sized once, to maxEdgeVertexCount.
	 */
	public int edgeVertexCount;
	public boolean initialized;

	public DeformedPageRenderer(int indexCount, int vertexCount, int maxEdgeVertexCount) {
		this.indices = new int[indexCount];
		this.vertices = new GridVertex[vertexCount];
		for (int i = 0; i < vertexCount; i++) {
			this.vertices[i] = new GridVertex();
		}
		this.edgeVertices = new GridVertex[maxEdgeVertexCount];
		for (int i = 0; i < maxEdgeVertexCount; i++) {
			this.edgeVertices[i] = new GridVertex();
		}
	}

	public void init(GL gl) {
		this.initialized = true;
	}

	/** nothing to upload: the grid is drawn from memory */
	public void update(GL gl) {
	}

	public void resizeIndices(GL gl, int indexCount) {
		// A new array is made only when the count changes, and its entries stay 0 until
		// setTriangle fills them. With the same count, the old triangles remain.
		if (indices.length != indexCount) {
			indices = new int[indexCount];
		}
	}

	public void setTriangle(int triangle, int a, int b, int c) {
		// Triangle n uses slots 3n to 3n+2, so triangle 2 fills indices 6, 7 and 8.
		indices[triangle * 3] = a;
		indices[triangle * 3 + 1] = b;
		indices[triangle * 3 + 2] = c;
	}

	public GridVertex getVertex(int index) {
		return vertices[index];
	}

	public Vector3D getPosition(int index) {
		return vertices[index].position;
	}

	public double getX(int index) {
		return vertices[index].position.x;
	}

	public double getY(int index) {
		return vertices[index].position.y;
	}

	public void setPosition(int index, Vector3D position) {
		vertices[index].position.set(position.x, position.y, position.z);
	}

	public void setTexCoord(int index, Vector2D texCoord) {
		vertices[index].texCoord.set(texCoord.x, texCoord.y);
	}

	public void setShade(int index, double shade) {
		// The shade is kept in the vertex's color field, and renderOverlay reads it as brightness,
		// 1 meaning unshaded.
		vertices[index].color = shade;
	}

	/** an antialias edge vertex */
	public void setVertex(int index, GridVertex vertex) {
		// Copies the values into a preallocated vertex rather than keeping the reference, so the
		// caller may reuse its GridVertex.
		GridVertex v = edgeVertices[index];
		v.position.set(vertex.position.x, vertex.position.y, vertex.position.z);
		v.texCoord.set(vertex.texCoord.x, vertex.texCoord.y);
		v.color = vertex.color;
	}

	public void render(GL gl, RenderContext ctx, boolean mirror, double uScale, double vScale) {
		// Unrolls the index list into one vertex per corner, because draw issues a non-indexed
		// draw. A vertex shared by several triangles appears once per use.
		GridVertex[] list = new GridVertex[indices.length];
		for (int i = 0; i < indices.length; i++) {
			list[i] = vertices[indices[i]];
		}
		draw(gl, ctx, list, list.length, mirror, uScale, vScale);
	}

	public void renderEdges(GL gl, RenderContext ctx, boolean mirror, double uScale, double vScale) {
		draw(gl, ctx, edgeVertices, edgeVertexCount, mirror, uScale, vScale);
	}

	/** darkens each triangle by the mean shade of its corners (1: no shade) */
	public void renderOverlay(GL gl, RenderContext ctx) {
		for (int t = 0; t + 2 < indices.length; t += 3) {
			GridVertex a = vertices[indices[t]], b = vertices[indices[t + 1]], c = vertices[indices[t + 2]];
			// Corner shades 1, 0.5 and 0.3 give darkness 1 - 0.6 = 0.4. Triangles with a mean
			// shade of 1 or more are skipped, and a negative mean is capped at 1 by Math.min.
			double darkness = 1.0 - (a.color + b.color + c.color) / 3.0;
			if (darkness > 0) {
				double[] xy = {a.position.x, a.position.y, b.position.x, b.position.y, c.position.x, c.position.y};
				ColorRectangle.drawVertices(gl, ctx, xy, 3, 4, SHADE_COLOR, Math.min(darkness, 1.0));
			}
		}
	}

	private static void draw(GL gl, RenderContext ctx, GridVertex[] list, int count, boolean mirror, double uScale, double vScale) {
		AlphaTextureShader shader = ctx.shader;
		// Without vertices or a shader, nothing is drawn and no GL state is changed.
		if (count <= 0 || shader == null) {
			return;
		}
		shader.setActive(gl);
		// Alpha is fixed at 1, and the current GL translation and scale are handed to the shader
		// on every draw.
		gl.glUniform1f(shader.alphaHandle, 1.0);
		gl.glUniform2f(shader.shaderTranslationHandle, gl.getCurrentTranslationX(), gl.getCurrentTranslationY());
		gl.glUniform2f(shader.shaderScaleHandle, gl.getCurrentScaleX(), gl.getCurrentScaleY());
		// Each vertex takes four floats: x, y, u, v. That layout gives the 16-byte stride and the
		// 8-byte texture offset used below.
		FloatBuffer data = FloatBuffer.create(count * 4);
		for (int i = 0; i < count; i++) {
			GridVertex v = list[i];
			// mirror flips the texture horizontally before scaling, so u 0.25 becomes 0.75 and is
			// then multiplied by uScale.
			double u = mirror ? 1.0 - v.texCoord.x : v.texCoord.x;
			data.set(i * 4, v.position.x);
			data.set(i * 4 + 1, v.position.y);
			data.set(i * 4 + 2, u * uScale);
			data.set(i * 4 + 3, v.texCoord.y * vScale);
		}
		// The buffer is created, filled, drawn and deleted within this one call.
		OpenGLBuffer buffer = gl.glGenBuffers(1);
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, buffer);
		gl.glBufferData(GL.GL_ARRAY_BUFFER, count * 4 * BYTES_PER_FLOAT, data, 35040); // GL_STREAM_DRAW
		gl.glEnableVertexAttribArray(shader.positionHandle);
		gl.glVertexAttribPointer(shader.positionHandle, 2, GL.GL_FLOAT, false, 4 * BYTES_PER_FLOAT, 0);
		gl.glEnableVertexAttribArray(shader.texCoordHandle);
		gl.glVertexAttribPointer(shader.texCoordHandle, 2, GL.GL_FLOAT, false, 4 * BYTES_PER_FLOAT, 2 * BYTES_PER_FLOAT);
		gl.glDrawArrays(4, 0, count); // GL_TRIANGLES
		// Undoes the buffer binding and the attribute arrays enabled above, then frees the buffer.
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(shader.texCoordHandle);
		gl.glDisableVertexAttribArray(shader.positionHandle);
		gl.glDeleteBuffers(buffer);
	}

	public void release(GL gl) {
		this.initialized = false;
	}
}
