/*
 * Base for GPU shader wrappers. A subclass supplies the vertex and fragment source and any extra
 * uniform lookups. setupShaderProgram compiles and links them and fetches four shared uniform
 * locations. setRenderSize records the viewport geometry, which setActive or setActive3f uploads
 * after binding the program. shutdown deletes the program.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLProgram;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLShader;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;

public class AbstractShader extends ModelBase
{
	@Serialize()
	@Export()
	@ExportGetAndSet()
	public OpenGLProgram program;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	public OpenGLUniformLocation shaderTranslationHandle;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private OpenGLUniformLocation shaderGlobalTranslationHandle;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	public OpenGLUniformLocation shaderScaleHandle;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private OpenGLUniformLocation shaderResolutionHandle;
	/**
	 * Ratio of scaled render size to view size per axis, derived in setRenderSize.
	 */
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private double globalRenderScaleX;
	
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private double globalRenderScaleY;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int renderOffsetX;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int renderOffsetY;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int renderWidth;
	@Serialize()
	@Export()
	@ExportGetAndSet()
	private int renderHeight;
	
	public AbstractShader()
	{
		super();
	}
	
	/** starts a new shader with no program and no handles */
	public static void initialize(AbstractShader res)
	{
		reset(res);
	}

	/**
	 * Only drops references and zeros the geometry. Unlike shutdown it never calls
	 * glDeleteProgram, so a program still held here stays alive in GL.
	 */
	public static void reset(AbstractShader res)
	{
		res.program = null;
		res.shaderTranslationHandle = null;
		res.shaderGlobalTranslationHandle = null;
		res.shaderScaleHandle = null;
		res.shaderResolutionHandle = null;
		
		
		res.globalRenderScaleX = 0;
		res.globalRenderScaleY = 0;
		
		res.renderOffsetX = 0;
		res.renderOffsetY = 0;
		res.renderWidth = 0;
		res.renderHeight = 0;
	}
	
	/**
	 * The base returns null for both sources, so a subclass must override them to give
	 * setupShaderProgram something to compile.
	 */
	public String getVertexShaderSource() {
		return null;
	}
	
	public String getFragementShaderSource() {
		return null;
	}
	
	public void shutdown(final GL gl) {
		
		if(this.program != null) {
			gl.glDeleteProgram(this.program);
			Log.debug("AbstractShader", "program deleted");
			this.program = null;
		}
		this.shaderTranslationHandle = null;
		this.shaderGlobalTranslationHandle = null;
		this.shaderScaleHandle = null;
		this.shaderResolutionHandle = null;
	}
	
	/**
	 * Returns true only if both shaders compile, the program links, all four shared uniforms are
	 * found and the subclass handles succeed. Any failure logs an error and returns false.
	 */
	public final boolean setupShaderProgram(final GL gl) {
		final String v_src = this.getVertexShaderSource();
		final String f_src = this.getFragementShaderSource();
		// 35633 = vertex shader, 35632 = fragment shader
		final OpenGLShader vs = AnnotationImageArea.compileShader(gl, 35633, v_src);
		OpenGLShader fs;
		OpenGLProgram resultProgram = null;
		
		// Each stage runs only if the previous one produced a handle. A failed vertex compile
		// skips the fragment compile and leaves resultProgram null.
		if(vs != null) {
			fs = AnnotationImageArea.compileShader(gl, 35632, f_src);
			if(fs != null) {
				resultProgram = gl.glCreateProgram();
				if (resultProgram != null) {
					gl.glAttachShader(resultProgram, vs);
					gl.glAttachShader(resultProgram, fs);
					gl.glLinkProgram(resultProgram);
					
					// Any link status other than 1 counts as failure: the info log is written and
					// the program deleted.
					if(gl.glGetProgramLinkStatus(resultProgram) != 1) {
						Log.error("Shader", "Could not link program: ");
						Log.error("Shader", gl.glGetProgramInfoLog(resultProgram));
						
						gl.glDeleteProgram(resultProgram);
						resultProgram = null;
					}
				}
				
				// In GL an attached shader is only flagged for deletion and lives as long as the
				// program holding it.
				gl.glDeleteShader(vs);
				gl.glDeleteShader(fs);
			}
		}
		
		this.program = resultProgram;
		
		if(this.program != null) {
			gl.glUseProgram(this.program);
			// glUseProgram runs before this check, so the program stays bound and stored even when
			// this or a later step returns false.
			if(!gl.glIsProgram(this.program)) {
				Log.error("AbstractShader", "setup program failed - no program");
				return false;
			}
			
			// setup uniform handle
			this.shaderResolutionHandle = gl.glGetUniformLocation(this.program, "u_resolution");
			if(this.shaderResolutionHandle == null) {
				Log.error("AbstractShader", "Could not get attrib location for u_resolution");
				return false;
			}
			
			this.shaderTranslationHandle = gl.glGetUniformLocation(this.program, "u_translation");
			if(this.shaderTranslationHandle == null) {
				Log.error("AbstractShader", "Could not get attrib location for u_translation");
				return false;
			}
			
			this.shaderGlobalTranslationHandle = gl.glGetUniformLocation(this.program, "u_global_translation");
			if(this.shaderGlobalTranslationHandle == null) {
				Log.error("AbstractShader", "Could not get attrib location for u_global_translation");
				return false;
			}
			
			this.shaderScaleHandle = gl.glGetUniformLocation(this.program, "u_scale");
			if(this.shaderScaleHandle == null) {
				Log.error("AbstractShader", "Could not get attrib location for u_scale");
				return false;
			}
			
			// The base getAdditionalShaderHandles returns false, so setup succeeds only for a
			// subclass that overrides it to return true.
			if(false == this.getAdditionalShaderHandles(gl))
				return false;
			
			gl.checkGLError("AbstractShader");
			return true;
			
		}
		else {
			Log.error("AbstractShader", "createProgram failed");
			return false;
		}
	}
	
	public boolean getAdditionalShaderHandles(final GL gl) {
		return false;
	}
	
	/**
	 * After setRenderSize(1600, 1200, 10, 20, 800, 600), this sends resolution (2.0*800, 2.0*600)
	 * = (1600, 1200) and global translation (10, 20). u_translation and u_scale are not set here.
	 */
	public void setActive(final GL gl) {
		gl.glUseProgram(this.program);
		gl.glUniform2f(this.shaderResolutionHandle, this.globalRenderScaleX *this.renderWidth, this.globalRenderScaleY *this.renderHeight);
		gl.glUniform2f(this.shaderGlobalTranslationHandle, this.renderOffsetX, this.renderOffsetY);
	}
	
	/**
	 * Same values as setActive, but as three-component uniforms with 1.0 as the third value.
	 */
	public final void setActive3f(final GL gl) {
		gl.glUseProgram(this.program);
		gl.glUniform3f(this.shaderResolutionHandle, this.globalRenderScaleX *this.renderWidth, this.globalRenderScaleY *this.renderHeight, 1.0);
		gl.glUniform3f(this.shaderGlobalTranslationHandle, this.renderOffsetX, this.renderOffsetY, 1.0);
	}
	
	/**
	 * The scale is divided as doubles, so 1600 / 800 gives 2.0 with no integer truncation. A view
	 * width or height of 0 yields an infinite or NaN scale rather than an exception.
	 */
	public final void setRenderSize(final int renderScaledWidth, final int renderScaledHeight, final int renderOffsetX, final int renderOffsetY, final int viewWidth, final int viewHeight) {
		this.renderOffsetX = renderOffsetX;
		this.renderOffsetY = renderOffsetY;
		this.renderWidth = viewWidth;
		this.renderHeight = viewHeight;
		
		this.globalRenderScaleX = renderScaledWidth / (double)viewWidth;
		this.globalRenderScaleY = renderScaledHeight / (double)viewHeight;
	}
	
	/**
	 * Lists every serialized field under an underscore-prefixed name, then adds the superclass
	 * names.
	 */
	@Override
	public void addPropertyNames(final PropertyWriter p) {
		p.add("_shaderResolutionHandle");
		p.add("_shaderScaleHandle");
		p.add("_shaderGlobalTranslationHandle");
		p.add("_shaderTranslationHandle");
		
		p.add("_program");
		p.add("_globalRenderScaleY");
		p.add("_globalRenderScaleX");
		p.add("_renderHeight");
		
		p.add("_renderWidth");
		p.add("_renderOffsetY");
		p.add("_renderOffsetX");
		
		super.addPropertyNames(p);
	}
}
