package animation;

import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLTexture;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * A texture of width x height pixels with its quad (x,y,u,v per vertex, a triangle strip) in a
 * vertex buffer. uScale/vScale are the share of the texture the image covers (1 when the texture
 * has the image's size).
 */
public final class PageTexture {
	private static final int BYTES_PER_FLOAT = 4;

	public final int width;
	public final int height;
	public double uScale = 1.0;
	public double vScale = 1.0;
	public boolean partOfTiledImage;
	public OpenGLBuffer vertexBuffer;

	private final int format;
	private final TextureImage image;
	private boolean disposed;

	public PageTexture(int width, int height, int format) {
		this.width = width;
		this.height = height;
		this.format = format;
		this.image = new TextureImage(null, width, height);
	}

	/** uploads a decoded image; the bitmap is freed unless keepBitmap */
	public boolean upload(GL gl, ImageData data, boolean keepBitmap) {
		boolean ok = this.image.setImage(gl, this.format, data, keepBitmap);
		if (ok) {
			createVertexBuffer(gl);
		}
		return ok;
	}

	/** creates the texture from raw pixels (null: an empty texture of the size) */
	public boolean uploadBuffer(GL gl, int pixelFormat, BufferData data) {
		if (this.image.isValid()) {
			this.image.freeTexture(gl);
		}
		boolean ok = this.image.createTextureFromBuffer(gl, pixelFormat, data);
		if (ok) {
			createVertexBuffer(gl);
		}
		return ok;
	}

	public boolean uploadRegion(GL gl, int x, int y, int regionWidth, int regionHeight, int rowAlignment, BufferData data) {
		return this.image.updateTextureFromBuffer(gl, x, y, regionWidth, regionHeight, rowAlignment, data);
	}

	private void createVertexBuffer(GL gl) {
		if (this.vertexBuffer != null) {
			return;
		}
		FloatBuffer quad = FloatBuffer.create(16);
		double[] values = {
				0, 0, 0, 0,
				this.width, 0, this.uScale, 0,
				0, this.height, 0, this.vScale,
				this.width, this.height, this.uScale, this.vScale};
		for (int i = 0; i < values.length; i++) {
			quad.set(i, values[i]);
		}
		this.vertexBuffer = gl.glGenBuffers(1);
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, this.vertexBuffer);
		gl.glBufferData(GL.GL_ARRAY_BUFFER, 16 * BYTES_PER_FLOAT, quad, 35044); // GL_STATIC_DRAW
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, null);
	}

	public OpenGLTexture getTextureId() {
		return this.image.gltexture;
	}

	public boolean isReady() {
		return !this.disposed && this.image.isValid();
	}

	public boolean isEmpty() {
		return !isReady();
	}

	public boolean isDisposed() {
		return this.disposed;
	}

	public void bind(GL gl) {
		this.image.bindTexture(gl);
	}

	public void unbind(GL gl) {
		TextureImage.unbindTexture(gl);
	}

	/** draws the texture at (x,y) of the current transform with ctx.shader (already active) */
	public void draw(GL gl, RenderContext ctx, double x, double y) {
		drawWith(gl, ctx.shader, x, y);
	}

	/** draws the texture at the origin with ctx.fillShader (already active) */
	public void render(GL gl, RenderContext ctx) {
		drawWith(gl, ctx.fillShader, 0, 0);
	}

	private void drawWith(GL gl, AlphaTextureShader shader, double x, double y) {
		if (!isReady() || this.vertexBuffer == null || shader == null) {
			return;
		}
		double scaleX = gl.getCurrentScaleX();
		double scaleY = gl.getCurrentScaleY();
		OpenGLUniformLocation translation = shader.shaderTranslationHandle;
		gl.glUniform2f(translation, gl.getCurrentTranslationX() + x * scaleX, gl.getCurrentTranslationY() + y * scaleY);
		gl.glUniform2f(shader.shaderScaleHandle, scaleX, scaleY);
		bind(gl);
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, this.vertexBuffer);
		gl.glEnableVertexAttribArray(shader.positionHandle);
		gl.glVertexAttribPointer(shader.positionHandle, 2, GL.GL_FLOAT, false, 4 * BYTES_PER_FLOAT, 0);
		gl.glEnableVertexAttribArray(shader.texCoordHandle);
		gl.glVertexAttribPointer(shader.texCoordHandle, 2, GL.GL_FLOAT, false, 4 * BYTES_PER_FLOAT, 2 * BYTES_PER_FLOAT);
		gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);
		gl.glBindBuffer(GL.GL_ARRAY_BUFFER, null);
		gl.glDisableVertexAttribArray(shader.texCoordHandle);
		gl.glDisableVertexAttribArray(shader.positionHandle);
		unbind(gl);
	}

	public void release(GL gl) {
		this.image.freeTexture(gl);
		if (this.vertexBuffer != null) {
			gl.glDeleteBuffers(this.vertexBuffer);
			this.vertexBuffer = null;
		}
		this.disposed = true;
	}
}
