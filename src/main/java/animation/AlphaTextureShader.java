/*
 * Builds a GLSL program that draws textured geometry faded by one alpha value. The vertex shader
 * scales each pixel position, adds the local and global translations and maps the result to clip
 * space with y flipped. The fragment shader multiplies the texture's sample by u_alpha.
 * getAdditionalShaderHandles looks up the attribute and uniform locations in the linked program
 * and reports failure. setActive then points the sampler at texture unit 0, so callers bind the
 * texture there.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Draws a texture (sampler 0) with a global alpha. Positions in pixels become clip space as in
 * SingleColorDrawShader; texture coordinates come per vertex.
 */
public class AlphaTextureShader extends AbstractShader {
	private static final String vertexShaderSource =
			"attribute vec2 a_position;\n" +
			"attribute vec2 a_texcoord;\n" +
			"uniform vec2   u_resolution;\n" +
			"uniform vec2   u_translation;\n" +
			"uniform vec2   u_global_translation;\n" +
			"uniform vec2   u_scale;\n" +
			"varying vec2   v_texcoord;\n" +
			"void main() {\n" +
			"    vec2 translatedPosition = a_position * u_scale + u_translation + u_global_translation;\n" +
			"    vec2 clipSpace = translatedPosition / u_resolution * 2.0 - 1.0;\n" +
			"    gl_Position = vec4(clipSpace * vec2(1, -1), 0, 1);\n" +
			"    v_texcoord = a_texcoord;\n" +
			"}\n";

	private static final String fragmentShaderSource =
			"precision mediump float;\n" +
			"uniform sampler2D u_texture0;\n" +
			"uniform float u_alpha;\n" +
			"varying vec2 v_texcoord;\n" +
			"void main() {\n" +
			"  gl_FragColor = texture2D(u_texture0, v_texcoord) * u_alpha; }\n";

	/**
	 * These stay -1 until the handles are looked up; glGetAttribLocation also returns -1 for a
	 * name the program lacks.
	 */
	public int positionHandle = -1;
	public int texCoordHandle = -1;
	public OpenGLUniformLocation alphaHandle;
	public OpenGLUniformLocation samplerHandle;

	public AlphaTextureShader() {
		super();
		AbstractShader.initialize(this);
	}

	@Override
	public String getVertexShaderSource() {
		return vertexShaderSource;
	}

	@Override
	public String getFragementShaderSource() {
		return fragmentShaderSource;
	}

	@Override
	public boolean getAdditionalShaderHandles(GL gl) {
		this.positionHandle = gl.glGetAttribLocation(program, "a_position");
		this.texCoordHandle = gl.glGetAttribLocation(program, "a_texcoord");
		this.alphaHandle = gl.glGetUniformLocation(program, "u_alpha");
		this.samplerHandle = gl.glGetUniformLocation(program, "u_texture0");
		// A missing position, texture-coordinate or alpha handle makes the shader unusable, so the
		// lookup reports false.
		if (positionHandle < 0 || texCoordHandle < 0 || alphaHandle == null) {
			Log.error("AlphaTextureShader", "Could not get the handles of the texture shader");
			return false;
		}
		return true;
	}

	@Override
	public void setActive(GL gl) {
		super.setActive(gl);
		// Set on every activation, so the sampler always reads texture unit 0.
		gl.glUniform1i(this.samplerHandle, 0);
	}
}
