/*
 * Draws solid-colour shapes with the rect shader taken from a RenderContext, positioned by the GL
 * wrapper's current translation and scale. An instance uploads its rectangle's four corners once
 * into a static vertex buffer. It then draws that buffer as a triangle strip on each render call
 * until free deletes it. The static drawVertices instead uploads the given vertices into a
 * temporary buffer, draws them and deletes the buffer within the same call. Colour and buffer can
 * be read or replaced by name, and render and free can be called by name.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

public final class ColorRectangle extends ModelBase
{
	private Color color;
	private OpenGLBuffer positionBuffer;

	private static final int BYTES_PER_FLOAT = 4;
	/**
	 * Each vertex is an x,y pair, so the attribute reads two floats per vertex with no stride.
	 */
	private static final int POSITION_DATA_SIZE_IN_ELEMENTS = 2;

	
	/**
	 * Corners are stored as (minX,maxY), (maxX,maxY), (minX,minY), (maxX,minY), so a triangle
	 * strip forms two triangles that share the diagonal. For origin (10,20) with maxX 50 and maxY
	 * 40, the vertices are (10,40), (50,40), (10,20), (50,20). Only these first 8 of the 16 floats
	 * are set, and render reads 4 vertices.
	 */
	public ColorRectangle(GL gl, Rect rect, Color color)
	{
		this.color = color;

		positionBuffer = null;

		FloatBuffer posDataBuffer = FloatBuffer.create(16);

		posDataBuffer.set(0, rect.origin.x); posDataBuffer.set(1, rect.getMaxY());
		posDataBuffer.set(2, rect.getMaxX()); posDataBuffer.set(3, rect.getMaxY());
		posDataBuffer.set(4, rect.origin.x); posDataBuffer.set(5, rect.origin.y);
		posDataBuffer.set(6, rect.getMaxX()); posDataBuffer.set(7, rect.origin.y);

		// Initialize the buffers.
		positionBuffer = gl.glGenBuffers(1);
		// Bind position buffer (GL_ARRAY_BUFFER)
		gl.glBindBuffer(34962, positionBuffer);

		// Transfer position data (GL_STATIC_DRAW)
		gl.glBufferData(34962, 16 * BYTES_PER_FLOAT,
			posDataBuffer, 35044);

		// unbind buffer
		gl.glBindBuffer(34962, null);

		// glBufferData has already copied the data into GL memory, so the local float buffer is no
		// longer needed.
		posDataBuffer.clear();
		gl.checkGLErrorDebugOnly("Rectangle");
	}

	/**
	 * Assigning "positionBuffer" does not delete the buffer it replaces.
	 */
	@Override
	public final Object setProperty(String attributeName, Object attributeValue, boolean createIfInexistent)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "color": this.color = (Color)attributeValue; return attributeValue;
				case "positionBuffer": this.positionBuffer = (OpenGLBuffer)attributeValue; return attributeValue;
			}
		}
		return super.setProperty(attributeName, attributeValue, createIfInexistent);
	}

	/**
	 * Requires renderContext.rectShader to be non-null, unlike drawVertices, which checks for it.
	 * The shader is activated first because glUniform calls apply to the program currently in use.
	 */
	public final void render(GL gl, RenderContext renderContext)
	{
		renderContext.rectShader.setActive(gl);

		SingleColorDrawShader shader = renderContext.rectShader;
		OpenGLUniformLocation uniformTranslationHandle = shader.shaderTranslationHandle;
		OpenGLUniformLocation uniformScaleHandle = shader.shaderScaleHandle;
		int aPositionHandle = shader.positionHandle;
		OpenGLUniformLocation aSingleColorHandle = shader.singleColorHandle;

		double currentTranslationX = gl.getCurrentTranslationX();
		double currentTranslationY = gl.getCurrentTranslationY();
		double currentScaleX = gl.getCurrentScaleX();
		double currentScaleY = gl.getCurrentScaleY();

		gl.glUniform2f(uniformTranslationHandle, currentTranslationX, currentTranslationY);
		gl.glUniform2f(uniformScaleHandle, currentScaleX, currentScaleY);
		gl.glUniform4f(aSingleColorHandle, color.red, color.green, color.blue, color.alpha);

		gl.glBindBuffer(34962, positionBuffer);
		// Tell the shader that positions should be read from the currently bound position buffer
		// (See previous call)
		gl.glEnableVertexAttribArray(aPositionHandle);
		// Bind Attribute (GL_FLOAT)
		gl.glVertexAttribPointer(aPositionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, 5126, false, 0, 0);

		// GL_TRIANGLE_STRIP
		gl.glDrawArrays(5, 0, 4);

		// Unbinding the buffer and disabling the attribute leaves GL state neutral for whatever
		// draws next.
		gl.glBindBuffer(34962, null);
		gl.glDisableVertexAttribArray(aPositionHandle);
	}

	/**
	 * Draws vertexCount x,y pairs of xy in one colour with the rect shader of ctx
	 * (mode: GL_TRIANGLES 4, GL_TRIANGLE_STRIP 5, GL_LINE_LOOP 2); alpha scales the colour's alpha.
	 */
	public static void drawVertices(GL gl, RenderContext ctx, double[] xy, int vertexCount, int mode, Color color, double alpha)
	{
		// xy must hold at least vertexCount*2 values. The colour's alpha is scaled, so colour
		// alpha 0.8 with alpha 0.5 draws at 0.4.
		if (vertexCount <= 0 || color == null || ctx.rectShader == null)
		{
			return;
		}
		SingleColorDrawShader shader = ctx.rectShader;
		shader.setActive(gl);
		gl.glUniform2f(shader.shaderTranslationHandle, gl.getCurrentTranslationX(), gl.getCurrentTranslationY());
		gl.glUniform2f(shader.shaderScaleHandle, gl.getCurrentScaleX(), gl.getCurrentScaleY());
		gl.glUniform4f(shader.singleColorHandle, color.red, color.green, color.blue, color.alpha * alpha);
		FloatBuffer data = FloatBuffer.create(vertexCount * 2);
		for (int i = 0; i < vertexCount * 2; i++)
		{
			data.set(i, xy[i]);
		}
		// A fresh buffer is created and deleted on every call, so nothing needs freeing
		// afterwards.
		OpenGLBuffer buffer = gl.glGenBuffers(1);
		gl.glBindBuffer(34962, buffer);
		gl.glBufferData(34962, vertexCount * 2 * BYTES_PER_FLOAT, data, 35040); // GL_STREAM_DRAW
		gl.glEnableVertexAttribArray(shader.positionHandle);
		gl.glVertexAttribPointer(shader.positionHandle, POSITION_DATA_SIZE_IN_ELEMENTS, 5126, false, 0, 0);
		gl.glDrawArrays(mode, 0, vertexCount);
		gl.glBindBuffer(34962, null);
		gl.glDisableVertexAttribArray(shader.positionHandle);
		gl.glDeleteBuffers(buffer);
	}

	/**
	 * Clears the field so that a second call does nothing.
	 */
	public final void free(GL gl)
	{
		if (positionBuffer != null)
		{
			gl.glDeleteBuffers(positionBuffer);
			positionBuffer = null;
		}
	}

	@Override
	public final Object getProperty(String attributeName, boolean originalObject, boolean createIfInexistent, boolean permanentCreate)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "color": return this.color;
				case "positionBuffer": return this.positionBuffer;
				case "render": return new MethodRef(this, "render");
				case "free": return new MethodRef(this, "free");
			}
		}
		return super.getProperty(attributeName, originalObject, createIfInexistent, permanentCreate);
	}

	/**
	 * Parameters are cast directly, so the first entry must be a GL and, for render, the second a
	 * RenderContext.
	 */
	@Override
	public final Object invokeMethod(String methodName, Object[] parameter)
	{
		if (methodName != null)
		{
			switch (methodName)
			{
			case "render":
				render((GL)parameter[0], (RenderContext)parameter[1]); return null;
				case "free": free((GL)parameter[0]); return null;
			}
		}
		return super.invokeMethod(methodName, parameter);
	}

	@Override
	public final void addPropertyNames(PropertyWriter wr)
	{
		wr.add("color");
		wr.add("positionBuffer");
		super.addPropertyNames(wr);
	}
}
