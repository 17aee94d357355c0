package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * The shaders every renderer draws with, and the render area they map pixels into.
 * rectShader fills plain colour, shader and fillShader draw textures with alpha,
 * textureShader draws palette (GIF) textures.
 */
public final class RenderContext {
	public SingleColorDrawShader rectShader;
	public AlphaTextureShader shader;
	public AlphaTextureShader fillShader;
	public TexturedShader textureShader;
	/** a GL2 (fixed function) context draws without shaders; GLES20 leaves it false */
	public boolean isGl2;
	private boolean shadersReady;

	/** sets up all shaders once; false when one of them fails */
	public boolean initShaders(GL gl) {
		if (this.shadersReady) {
			return true;
		}
		this.destroy(gl);
		this.rectShader = new SingleColorDrawShader();
		this.shader = new AlphaTextureShader();
		this.fillShader = new AlphaTextureShader();
		this.textureShader = new TexturedShader();
		this.shadersReady = this.rectShader.setupShaderProgram(gl) && this.shader.setupShaderProgram(gl)
				&& this.fillShader.setupShaderProgram(gl) && this.textureShader.setupShaderProgram(gl);
		return this.shadersReady;
	}

	public void setRenderArea(int renderScaledWidth, int renderScaledHeight, int offsetX, int offsetY, int viewWidth, int viewHeight) {
		AbstractShader[] shaders = {rectShader, shader, fillShader, textureShader};
		for (AbstractShader s : shaders) {
			if (s != null) {
				s.setRenderSize(renderScaledWidth, renderScaledHeight, offsetX, offsetY, viewWidth, viewHeight);
			}
		}
	}

	public void destroy(GL gl) {
		AbstractShader[] shaders = {rectShader, shader, fillShader, textureShader};
		for (AbstractShader s : shaders) {
			if (s != null) {
				s.shutdown(gl);
			}
		}
		rectShader = null;
		shader = null;
		fillShader = null;
		textureShader = null;
		shadersReady = false;
	}
}
