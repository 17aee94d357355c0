/*
 * Gives AbstractShader the GLSL source of the palette shader and, once the program exists, looks
 * up its two attributes and two samplers, reporting failure when any of them is missing.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Draws an indexed-colour texture (sampler 0, index in the red channel) through a palette
 * texture (sampler 1, 256 x 1), as the GIF frames are uploaded.
 */
public class TexturedShader extends AbstractShader {
	/**
	 * Turns pixel coordinates into clip space with y flipped so that (0,0) is the top-left: with
	 * u_resolution 800 x 600, a point at (400, 150) maps to (0, -0.5), and to (0, 0.5) after the
	 * flip.
	 */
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

	/**
	 * Turns the red value (0 to 1) into the centre of one of 256 palette texels: 0 samples at
	 * 0.5/256 and 1.0 at 255.5/256, so each index hits the middle of its colour.
	 */
	private static final String fragmentShaderSource =
			"precision mediump float;\n" +
			"uniform sampler2D u_texture0;\n" +
			"uniform sampler2D u_texture1;\n" +
			"varying vec2 v_texcoord;\n" +
			"void main() {\n" +
			"  float index = texture2D(u_texture0, v_texcoord).r;\n" +
			"  gl_FragColor = texture2D(u_texture1, vec2(index * 255.0 / 256.0 + 0.5 / 256.0, 0.5)); }\n";

	/**
	 * Stays -1 until getAdditionalShaderHandles runs, and also afterwards when the attribute name
	 * is not found.
	 */
	public int positionAttribute = -1;
	public int texCoordAttribute = -1;
	public OpenGLUniformLocation sampler0Uniform;
	public OpenGLUniformLocation sampler1Uniform;

	public TexturedShader() {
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
		this.positionAttribute = gl.glGetAttribLocation(program, "a_position");
		this.texCoordAttribute = gl.glGetAttribLocation(program, "a_texcoord");
		this.sampler0Uniform = gl.glGetUniformLocation(program, "u_texture0");
		this.sampler1Uniform = gl.glGetUniformLocation(program, "u_texture1");
		// A single missing handle makes the whole lookup report failure.
		if (positionAttribute < 0 || texCoordAttribute < 0 || sampler0Uniform == null || sampler1Uniform == null) {
			Log.error("TexturedShader", "Could not get the handles of the palette shader");
			return false;
		}
		return true;
	}
}
