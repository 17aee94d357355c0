package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

/**
 * Draws geometry in one uniform colour. Positions in pixels become clip space: with scale 1, no
 * translation and resolution 400x400, (100,100) gives 0.25, then 0.5, then -0.5 for both axes. The
 * Y flip makes that (-0.5, 0.5), so pixel y grows downward.
 */
final public class SingleColorDrawShader extends AbstractShader
{
	// Definition of the vertex shader source.
	private static String vertexShaderSource =
			// Implict creates a attrib location 
			"attribute vec2 a_position;\n" +
			"uniform vec2   u_resolution;\n" +
			"uniform vec2   u_translation;\n" +
			"uniform vec2   u_global_translation;\n" +
			"uniform vec2   u_scale;\n" +
			"uniform float  u_zposition;\n" +
			"void main() {\n" +
			// apply scaling ( scaleing for every scale level ,1 1 - 0.5 0.5)
			"    vec2 scaledPosition = a_position * u_scale;\n" +
			// apply translation this will be different for every element !
			// so we translate the based on our a,b values 
			"    vec2 translatedPosition = scaledPosition +  u_translation + u_global_translation;\n" +
			// convert "pixel to zeroToOne" 10*2/255
			"    vec2 zeroToOne = translatedPosition / u_resolution;\n" +
			// convert "pixel to zeroToTwo"
			"    vec2 zeroToTwo = zeroToOne * 2.0;\n" +
			// convert "pixel to clip space(z to one)"  vertex position
			// invert Y coordinates as glSL has intended for 3d 
			"    vec2 clipSpace = zeroToTwo - 1.0;\n" +
			"    gl_Position = vec4(clipSpace * vec2(1, -1), u_zposition, 1);\n"
			+ "}\n";
	/*
			- the gl_Position transforms the 'position' from these pixel coordinates to the clip coordinates
				that OpenGL expects +
			'possible problem : Note how, while the 'position' coordinates are pixel coordinates, 'gl_Position' 
			is in the range [-1, +1] for X and Y. In Normalized Device Coordinates, coordinates 
			always lie in the range from -1 to +1. 
			Solution: So, if we divided 'position' by the resolution of the screen, 
				then it would be in the range [0, 1].
			Then multiply the result by 2 to make it in the range [0, 2], then subtract 1 
			to make it in the range [-1, +1]. This is what the 'translation' 
			and 'rotation'/'scale' code accomplishes.
	*/

	// Definition of the fragment shader source.
	// Defines by default which color the rectangle has.
	private static String fragmentShaderSource =
			"precision mediump float;\n"
					+ "uniform vec4 u_singlecolor;\n"

					+ "void main() {\n"
					+ "  gl_FragColor   = u_singlecolor; }\n";

	/**
	 * Uniform locations are null when not found; positionHandle is an attribute index and is
	 * negative when not found.
	 */
	public OpenGLUniformLocation singleColorHandle;
	public OpenGLUniformLocation zPositionHandle; // z index
	public int positionHandle;

	public SingleColorDrawShader()
	{
		super();
		AbstractShader.initialize(this);
	}
	
	@Override
	public final double setNumberProperty(String attributeName, double attributeNumberValue, boolean createIfInexistent)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				// The double is truncated to int; attribute indices are whole numbers.
				case "_shaderPositionHandle": positionHandle = (int)attributeNumberValue; return attributeNumberValue;
			}
		}
		return super.setNumberProperty(attributeName, attributeNumberValue, createIfInexistent);
	}
	
	@Override
	public final String getVertexShaderSource()
	{
		return vertexShaderSource;
	}

	@Override
	public final String getFragementShaderSource()
	{
		return fragmentShaderSource;
	}

	@Override
	public final void shutdown(GL gl)
	{
		super.shutdown(gl);
		singleColorHandle = null;
		zPositionHandle = null;
	}


	/**
	 * Needs program to be linked. Returns false at the first missing location. A uniform the GLSL
	 * never uses is dropped by the compiler and its lookup fails, so each name looked up here must
	 * stay in use in the sources.
	 */
	@Override
	public final boolean getAdditionalShaderHandles(GL gl)
	{
		positionHandle = gl.glGetAttribLocation(program, "a_position");
		if (positionHandle < 0)
		{
			Log.error("SingleColorDrawShader", "Could not get attrib location for a_position");
			return false;
		}

		this.singleColorHandle = gl.glGetUniformLocation(program, "u_singlecolor");
		if (singleColorHandle == null)
		{
			Log.error("SingleColorDrawShader", "Could not get attrib location for u_singlecolor");
			return false;
		}


		this.zPositionHandle = gl.glGetUniformLocation(program, "u_zposition");
		if (zPositionHandle == null)
		{
			Log.error("SingleColorDrawShader", "Could not get attrib location for u_zposition");
			return false;
		}
		return true;
	}

	/**
	 * The z uniform is reset to 0.0 on every activation, so draws with this shader sit at depth 0
	 * unless it is changed afterwards.
	 */
	@Override
	public final void setActive(GL gl)
	{
		super.setActive(gl);
		// makes the z position not the buffer position
		gl.glUniform1f(zPositionHandle, 0.0);
	}

	@Override
	public final Object setProperty(String attributeName, Object attributeValue, boolean createIfInexistent)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "_shaderZPositionHandle": this.zPositionHandle = (OpenGLUniformLocation)attributeValue; return attributeValue;
				case "_shaderSingleColorHandle": this.singleColorHandle = (OpenGLUniformLocation)attributeValue; return attributeValue;
				case "_shaderPositionHandle": this.positionHandle = ValueConverter.toInt(attributeValue); return attributeValue;
			}
		}
		return super.setProperty(attributeName, attributeValue, createIfInexistent);
	}
	
	@Override
	public final Object getProperty(String attributeName, boolean originalObject, boolean createIfInexistent, boolean permanentCreate)
	{
		if (attributeName != null)
		{
			switch(attributeName)
			{
				case "_shaderZPositionHandle": return this.zPositionHandle;
				case "_shaderPositionHandle": return this.positionHandle;
				case "getShaderPositionHandle": return new MethodRef(this, "getShaderPositionHandle");
				case "getShaderZPositionHandle": return new MethodRef(this, "getShaderZPositionHandle");
				case "_shaderSingleColorHandle": return this.singleColorHandle;
				case "shutdown": return new MethodRef(this, "shutdown");
				case "setActive": return new MethodRef(this, "setActive");
				case "getAdditionalShaderHandles": return new MethodRef(this, "getAdditionalShaderHandles");
				case "getShaderSingleColorHandle": return new MethodRef(this, "getShaderSingleColorHandle");
				case "getVertexShaderSource": return new MethodRef(this, "getVertexShaderSource");
				case "getFragementShaderSource": return new MethodRef(this, "getFragementShaderSource");
			}
		}
		return super.getProperty(attributeName, originalObject, createIfInexistent, permanentCreate);
	}

	@Override
	public final double getNumberProperty(String attributeName, boolean originalObject, boolean permanentCreate)
	{
		if (attributeName != null)
		{
			switch (attributeName)
			{
			case "_shaderPositionHandle": return this.positionHandle;
			}
		}

		return super.getNumberProperty(attributeName, originalObject, permanentCreate);
	}

	/**
	 * methodName must not be null: a switch on a null String throws NullPointerException.
	 */
	@Override
	public final Object invokeMethod(String methodName, Object[] parameter)
	{
		switch (methodName)
		{
		case "getShaderPositionHandle": return positionHandle;
		case "getShaderZPositionHandle": return zPositionHandle;
		case "shutdown":
		case "setActive":
		case "getAdditionalShaderHandles":
		case "getVertexShaderSource":
		case "getFragementShaderSource": return ValueConverter.callField(this, methodName, parameter);
		case "getShaderSingleColorHandle": return singleColorHandle;
		}
		return super.invokeMethod(methodName, parameter);
	}

	@Override
	public final void addPropertyNames(PropertyWriter wr)
	{
		StringBuilderUtils.writeThreeStrings(wr, "_shaderZPositionHandle", "_shaderSingleColorHandle", "_shaderPositionHandle");
		super.addPropertyNames(wr);
	}

}
