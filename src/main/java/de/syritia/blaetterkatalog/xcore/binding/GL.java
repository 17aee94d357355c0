/*
 * Wraps the Android GLES20 API behind an engine-facing interface that takes handle objects
 * (textures, buffers, shaders, programs, framebuffers, uniform locations) and double arguments,
 * unwrapping them into ints and floats for the native calls. Legacy fixed-function calls are kept
 * as no-ops, except scale, translate, identity and push/pop, which drive a Java-side 2D matrix
 * stack of translation and scale values that callers read back through the getCurrent accessors.
 * Viewport and scissor rectangles are mirrored in fields so they can be saved and restored around
 * off-screen work. Textures are built from bitmaps or raw byte buffers, and an upload budget
 * limits GPU uploads per frame. After prepareShutdown, the texture, buffer, framebuffer and
 * program deletes skip the native call, and error queries report no error.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.opengl.GLES20;
import android.opengl.GLUtils;

import de.syritia.blaetterkatalog.xcore.android.util.SimpleMatrix;

import java.util.HashMap;

public class GL {

	// GL constants the engine passes to these calls (the GLES20 values).
	public static final int GL_ARRAY_BUFFER = GLES20.GL_ARRAY_BUFFER;
	public static final int GL_BLEND = GLES20.GL_BLEND;
	public static final int GL_COLOR_BUFFER_BIT = GLES20.GL_COLOR_BUFFER_BIT;
	public static final int GL_DEPTH_BUFFER_BIT = GLES20.GL_DEPTH_BUFFER_BIT;
	public static final int GL_DEPTH_TEST = GLES20.GL_DEPTH_TEST;
	public static final int GL_FLOAT = GLES20.GL_FLOAT;
	public static final int GL_ONE = GLES20.GL_ONE;
	public static final int GL_ONE_MINUS_SRC_ALPHA = GLES20.GL_ONE_MINUS_SRC_ALPHA;
	public static final int GL_SRC_ALPHA = GLES20.GL_SRC_ALPHA;
	public static final int GL_TEXTURE1 = GLES20.GL_TEXTURE1;
	public static final int GL_TRIANGLE_STRIP = GLES20.GL_TRIANGLE_STRIP;
	public static final int OES_FRAMEBUFFER_COMPLETE = GLES20.GL_FRAMEBUFFER_COMPLETE;

	/**
	 * When false, every debug log guarded by this flag is skipped.
	 */
	private static final boolean LOG_GL11 = false;

	/**
	 * When false, checkGLErrorDebugOnly returns at once, so no glGetError round trip happens on
	 * the texture upload paths.
	 */
	private static final boolean CHECK_FOR_GL_ERROR_DEBUG_ONLY = false; // For performance reasons not during PRODUCTION

	/**
	 * Format codes shared by createTexture, createTextureFromBuffer and updateTextureFromBuffer;
	 * code 0 is mapped to 5-6-5 RGB in both the bitmap and the buffer paths.
	 */
	private static int DESTINATION_FORMAT_ARGB888 = 1;
	private static int DESTINATION_FORMAT_ALPHA_8 = 2;
	private static int DESTINATION_FORMAT_RGB555 = 0;

	/**
	 * Set by prepareShutdown and never cleared afterwards; the texture, buffer, framebuffer and
	 * program deletes and glGetError check it.
	 */
	private boolean SHUTDOWN = false;

	long timer;

	/**
	 * Start times in milliseconds, keyed by label, written by startTimer and read by stopTimer.
	 */
	HashMap<String, Long> timers = new HashMap<String, Long>();
	/**
	 * Upload budget state: reset by allowNewGPUUpload and consumed by
	 * canDoAnotherGPUUploadInThisFrame.
	 */
	boolean gpuUploadDone;
	long lastGPUUpload;

	/**
	 * Like the other empty fixed-function methods here, this has no effect on the GLES 2.0 state.
	 */
	public void glDisableClientState(int array) {
	}

	public void glShadeModel(int pName) {
	}

	public void glClearDepthf(double cleardepth) {
	}

	public void glDepthFunc(int func) {
	}

	public void glFrontFace(int mode) {
	}

	public void glEnableClientState(int array) {
	}

	public void glHint(int target, int mode) {
	}

	/**
	 * Only logs when LOG_GL11 is set; projection is not emulated, unlike scale and translation.
	 */
	public void glOrthof(double left, double right, double bottom,
			double top, double zNear, double zFar) {
		if (LOG_GL11) {
			Log.debug("GL11", "glOrthof not available in GL2.0");
		}
	}

	public void glColor4f(double red, double green, double blue, double alpha) {
	}

	public void glRotatef(double angle, double x, double y, double z) {
	}

	public void glLineWidth(double width) {
	}

	public void glMatrixMode(int mode) {
	}

	/**
	 * Opens a new budget window: the next check grants one upload unconditionally, and the 5 ms
	 * window is measured from this moment.
	 */
	public void allowNewGPUUpload() {
		gpuUploadDone = false;
		lastGPUUpload = getTime();
	}

	/**
	 * The first call after allowNewGPUUpload always returns true; later calls return true only
	 * while fewer than 5 ms have passed since that reset. Example: reset at t=1000, calls at 1000,
	 * 1003 and 1006 give true, true, false.
	 */
	public boolean canDoAnotherGPUUploadInThisFrame() {
		if (!gpuUploadDone) {
			gpuUploadDone = true;
			return true;
		}

		if ((getTime() - lastGPUUpload) < 5) {
			return true;
		}

		return false;
	}

	/**
	 * These four getters read the emulated matrix, so they reflect every glScalef, glTranslatef,
	 * glLoadIdentity and glPopMatrix made so far.
	 */
	public double getCurrentScaleX() {
		return currentMatrix.sx;
	}

	public double getCurrentScaleY() {
		return currentMatrix.sy;
	}

	public double getCurrentTranslationX() {
		return currentMatrix.tx;
	}

	public double getCurrentTranslationY() {
		return currentMatrix.ty;
	}

	/**
	 * Number of preallocated stack slots; glPushMatrix throws once the position reaches this
	 * value.
	 */
	static final int MAX_STACK_SIZE = 10;

	int maxMatrixStackSize = 0;

	/**
	 * Slots are allocated once in the constructor, and push and pop copy the four fields in and
	 * out, so the stack allocates nothing per frame.
	 */
	SimpleMatrix simpleMatrixStackEmulator[] = new SimpleMatrix[MAX_STACK_SIZE];
	int currentMatrixStackPos = 0;
	SimpleMatrix currentMatrix;

	/**
	 * Creates the current matrix and fills every stack slot so that push never meets a null slot.
	 */
	public GL() {
		SHUTDOWN = false;
		currentMatrix = new SimpleMatrix();

		for (int i = 0; i < MAX_STACK_SIZE; i++) {
			simpleMatrixStackEmulator[i] = new SimpleMatrix();
		}
	}

	/**
	 * Null is ignored. The id is dropped from textureIdMonitor even during shutdown, but the
	 * native delete is skipped then.
	 */
	public void glDeleteTexture(OpenGLTexture openGLTextureId) {
		if (openGLTextureId != null) {
			int textureIds[] = { openGLTextureId.getOpenGLTextureId() };

			textureIdMonitor.remove(new Integer(textureIds[0]));

			if (!SHUTDOWN) {
				GLES20.glDeleteTextures(1, textureIds, 0);
			}
		}
	}

	public void glActiveTexture(int pName) {
		GLES20.glActiveTexture(pName);
	}

	public void showTextureIdMonitoring() {
	}

	/**
	 * Both log blocks are inactive while LOG_GL11 is false; the actual work is the scale applied
	 * to the Java-side matrix.
	 */
	public void glScalef(double sx, double sy) {
		if (LOG_GL11) {
			Log.debug("GL11TEST", "glScalef from " + currentMatrix.sx + " "
					+ currentMatrix.sy);
		}

		if (LOG_GL11) {
			Log.debug("GL11TEST", "glScalef " + (sx) + " " + (sy));
		}

		currentMatrix.scale(sx, sy);
	}

	public void glTranslatef(double x, double y) {
		if (LOG_GL11) {
			Log.debug("GL11TEST", "glTranslatef from " + currentMatrix.tx + " "
					+ currentMatrix.ty);
		}

		if (LOG_GL11) {
			Log.debug("GL11TEST", "glTranslatef " + (x) + " " + (y));
		}

		currentMatrix.translate(x, y);
	}

	public void glLoadIdentity() {
		currentMatrix.identity();

		if (LOG_GL11) {
			Log.debug("GL11", "glLoadIdentity ");
		}
	}

	/**
	 * Copies translation and scale into the slot at the current position, then advances. The
	 * position is incremented before the bound check, so with MAX_STACK_SIZE 10 the tenth nested
	 * push stores its values and then throws.
	 */
	public void glPushMatrix() {
		if (LOG_GL11) {
			Log.debug("GL11", "glPushMatrix");
		}

		simpleMatrixStackEmulator[currentMatrixStackPos].tx = currentMatrix.tx;
		simpleMatrixStackEmulator[currentMatrixStackPos].ty = currentMatrix.ty;
		simpleMatrixStackEmulator[currentMatrixStackPos].sx = currentMatrix.sx;
		simpleMatrixStackEmulator[currentMatrixStackPos].sy = currentMatrix.sy;

		currentMatrixStackPos++;

		if (currentMatrixStackPos >= MAX_STACK_SIZE) {
			throw new RuntimeException("FATAL ERROR - MatrixStack exceeded");
		}
	}

	/**
	 * Steps back first, so a pop without a matching push drives the position to -1 and throws
	 * before any slot is read.
	 */
	public void glPopMatrix() {
		currentMatrixStackPos--;

		if (currentMatrixStackPos < 0) {
			throw new RuntimeException("FATAL ERROR - MatrixStack push/pop error");
		}

		currentMatrix.tx = simpleMatrixStackEmulator[currentMatrixStackPos].tx;
		currentMatrix.ty = simpleMatrixStackEmulator[currentMatrixStackPos].ty;
		currentMatrix.sx = simpleMatrixStackEmulator[currentMatrixStackPos].sx;
		currentMatrix.sy = simpleMatrixStackEmulator[currentMatrixStackPos].sy;

		if (LOG_GL11) {
			Log.debug("GL11", "glPopMatrix");
		}
	}

	/**
	 * A null texture binds 0, which unbinds the target.
	 */
	public void glBindTexture(int target, OpenGLTexture openGLTextureId) {
		if (openGLTextureId == null) {
			GLES20.glBindTexture(target, 0);
		} else {
			GLES20.glBindTexture(target, openGLTextureId.getOpenGLTextureId());
		}
	}

	public void glDisable(int pName) {
		GLES20.glDisable(pName);
	}

	/**
	 * Extra parameters are accepted but nothing is disabled; only the one-argument overload
	 * reaches GLES20.
	 */
	public void glDisable(int pName, int param1, int param2, int param3) {
	}

	public void glEnable(int pName) {
		GLES20.glEnable(pName);
	}

	/**
	 * The id is read before the shutdown check, so a null buffer fails even during shutdown.
	 */
	public void glDeleteBuffers(OpenGLBuffer openGlBufferId) {
		int r[] = { openGlBufferId.getOpenGlBufferId() };

		if (SHUTDOWN) {
			return;
		}

		GLES20.glDeleteBuffers(1, r, 0);
	}

	/**
	 * Keeps the low 28 bits of the millisecond clock, so the value fits a positive int and wraps
	 * about every 74.5 hours.
	 */
	static final long TIMEMASK = 268435455; // 0x0FFFFFFF

	public static int getTime() {
		return (int) (System.currentTimeMillis() & TIMEMASK);
	}

	/**
	 * Logs the error code with the caller's message; during shutdown glGetError reports 0, so
	 * nothing is logged.
	 */
	public void checkGLError(String msg) {
		int error = glGetError();
		if (error != 0) {
			Log.error("GL", "GLError " + error + ": " + msg);
		} else {
			return;

		}
	}

	/**
	 * Client-side pointer setup is not used under GLES 2.0; vertex data goes through
	 * glVertexAttribPointer instead.
	 */
	public void glTexCoordPointer(int size, int type, int stride,
			FloatBuffer ptr) {
	}

	public void glVertexPointer(int size, final int type, int stride,
			FloatBuffer ptr) {
	}

	public void glVertexPointer11(int size, int type, int stride,
			int ptr) {
	}

	public void glTexCoordPointer11(int size, int type, int stride,
			int ptr) {
	}

	public void glBlendFunc(int sfactor, int dfactor) {
		GLES20.glBlendFunc(sfactor, dfactor);
	}

	/**
	 * Always true, so createTexture always rounds derived sizes up to powers of two.
	 */
	public static boolean needPow2() {
		return true;
	}

	/**
	 * Passes the matrix's backing array straight to the native uniform upload with the caller's
	 * offset.
	 */
	public void glUniformMatrix4fv(int location, int count, boolean transpose,
			Matrix value, int offset) {
		GLES20.glUniformMatrix4fv(location, count, transpose, value.getData(), offset);
	}

	/**
	 * Engine doubles are narrowed to float for the native call.
	 */
	public void glClearColor(double red, double green, double blue,
			double alpha) {
		GLES20.glClearColor((float) red, (float) green, (float) blue,
				(float) alpha);
	}

	public void glClear(int mask) {
		GLES20.glClear(mask);
	}

	/**
	 * Records the size, but not the origin, so glRestoreViewportAndScissor can bring it back.
	 */
	public void glViewport(int x, int y, int width, int height) {
		_currentViewportWidth = width;
		_currentViewportHeight = height;
		GLES20.glViewport(x, y, width, height);
	}

	public void glScissor(int x, int y, int width, int height) {
		_currentScissorX = x;
		_currentScissorY = y;
		_currentScissorWidth = width;
		_currentScissorHeight = height;
		GLES20.glScissor(x, y, width, height);
	}

	/**
	 * Mirrors of the last viewport and scissor set through this class; calls made directly on
	 * GLES20 bypass them.
	 */
	int _currentViewportWidth;
	int _currentViewportHeight;

	int _currentScissorX;
	int _currentScissorY;
	int _currentScissorWidth;
	int _currentScissorHeight;

	int _savedScissorX;
	int _savedScissorY;
	int _savedScissorWidth;
	int _savedScissorHeight;

	int _savedViewportWidth;
	int _savedViewportHeight;

	/**
	 * Snapshots only; nothing is sent to GL here. A second save overwrites the first, so saves do
	 * not nest.
	 */
	public void glSaveViewportAndScissor() {
		_savedViewportWidth = _currentViewportWidth;
		_savedViewportHeight = _currentViewportHeight;
		_savedScissorX = _currentScissorX;
		_savedScissorY = _currentScissorY;
		_savedScissorWidth = _currentScissorWidth;
		_savedScissorHeight = _currentScissorHeight;
	}

	/**
	 * Restores through glViewport and glScissor so the current mirrors are updated too; the
	 * viewport origin is always restored as 0,0.
	 */
	public void glRestoreViewportAndScissor() {
		glViewport(0, 0, _savedViewportWidth, _savedViewportHeight);
		glScissor(_savedScissorX, _savedScissorY, _savedScissorWidth, _savedScissorHeight);
	}

	public void glCullFace(int mode) {
		GLES20.glCullFace(mode);
	}

	/**
	 * Keys are the texture ids created here; creation adds them and glDeleteTexture removes them.
	 */
	HashMap<Integer, String> textureIdMonitor = new HashMap<Integer, String>();

	/**
	 * Always true; bitmap uploads through GLUtils are reported to callers as premultiplied.
	 */
	public boolean isTexturePremultipliedAlpha() {
		return true;
	}

	/**
	 * Builds a texture from the bitmap's native Android bitmap, returning null when it is missing
	 * or the padded copy cannot be made. A width or height of 0 asks for the size to be derived,
	 * and a source smaller than the texture is copied into the top-left corner of a larger bitmap.
	 */
	public OpenGLTexture createTexture(int textureWidth, int textureHeight, int mode, Bitmap bitMap) {
		checkGLErrorDebugOnly("before gpu bitmap upload");

		long now = System.currentTimeMillis();

		android.graphics.Bitmap src = bitMap.getNativeBitmap();

		if (src == null) {
			Log.error("GL", "createTexture - nativeBitmap is null - cannot create texture");
			return null;
		}

		// This config is used only for the padded copy; when no padding is needed, the source
		// bitmap is uploaded in its own format.
		android.graphics.Bitmap.Config srcBitmapConfig = android.graphics.Bitmap.Config.RGB_565;

		if (mode == DESTINATION_FORMAT_ARGB888) {
			srcBitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
		}
		else if (mode == DESTINATION_FORMAT_ALPHA_8) {
			srcBitmapConfig = android.graphics.Bitmap.Config.ALPHA_8;
		}
		else
		{
			srcBitmapConfig = android.graphics.Bitmap.Config.RGB_565;
		}


		// Either size being 0 recomputes both. Example: a 300x200 source doubles 1 up to 512 for
		// width and 256 for height, giving a 512x256 texture.
		if (textureWidth == 0 || textureHeight == 0) {
			if (needPow2()) {
				textureWidth = 1;
				while (textureWidth < src.getWidth()) {
					textureWidth *= 2;
				}
				textureHeight = 1;
				while (textureHeight < src.getHeight()) {
					textureHeight *= 2;
				}
			} else {
				textureWidth = src.getWidth();
				textureHeight = src.getHeight();
			}
		}

		// indicates whether bitmap has to get extended. do not extend if not
		// needed
		boolean extend = src.getWidth() != textureWidth || src.getHeight() != textureHeight;

		// get extended bitmap and copy src image into new extended dst bitmap
		android.graphics.Bitmap dst = src;
		// The new bitmap's area outside the copied rows and columns is left as created, so the
		// texture is padded on the right and bottom.
		if (extend) {
			dst = android.graphics.Bitmap.createBitmap(textureWidth, textureHeight, srcBitmapConfig);
			if (dst == null) {
				Log.error("GL", "unable to create bitmap of size " + textureWidth + "x " + textureHeight);
				return null;
			}
			// A caller-supplied width narrower than the source would overrun the row copy, so the
			// method gives up instead.
			if (src.getWidth() > dst.getWidth()) {
				Log.error("GL", "fatal error " + src.getWidth() + " > " + dst.getWidth() + " (" + textureWidth + ")");
				return null;
			}
			// One row buffer is reused for every row; each row is read from the source and written
			// at x=0 of the same row in the copy.
			int[] pixel = new int[src.getWidth()];
			for (int y = 0; y < src.getHeight(); y++) {
				// read row from src bitmap and write row to dst bitmap
				src.getPixels(pixel, 0, src.getWidth(), 0, y, src.getWidth(), 1);
				dst.setPixels(pixel, 0, dst.getWidth(), 0, y, src.getWidth(), 1);
			}
		}
		int[] texture = new int[1];
		// The new id is recorded in textureIdMonitor before anything else is done with it.
		GLES20.glGenTextures(1, texture, 0); // Generate texture-ID
		Integer t = new Integer(texture[0]);
		textureIdMonitor.put(t, "");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);
		// Minification uses nearest sampling and magnification uses linear; the same pair is set
		// again by updateTexture.
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, dst, 0);
		checkGLErrorDebugOnly("bitmap gpu upload");
		// Only the temporary padded copy is recycled; the caller's source bitmap stays usable.
		if (dst != src) {
			dst.recycle();
		}

		OpenGLTexture result = new OpenGLTexture(texture[0]);

		return result;
	}

	/**
	 * Creates a texture of exactly the given size from raw bytes, with no power-of-two rounding.
	 * The format code selects the GL format and pixel type, and the bytes must already be laid out
	 * in that format.
	 */
	public OpenGLTexture createTextureFromBuffer(int textureWidth, int textureHeight, int tformat, byte[] textureBuffer) {
		int format;
		int type = GLES20.GL_UNSIGNED_BYTE;

		// Code 2 gives 1-byte alpha, code 0 gives 16-bit 5-6-5 RGB, and any other code falls back
		// to 4-byte RGBA.
		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8) {
			format = GLES20.GL_ALPHA;
		}
		else if (tformat == GL.DESTINATION_FORMAT_RGB555) {
			format = GLES20.GL_RGB;
			type = GLES20.GL_UNSIGNED_SHORT_5_6_5;
		}
		else
		{
			format = GLES20.GL_RGBA;
		}

		int[] texture = new int[1];
		GLES20.glGenTextures(1, texture, 0);
		Integer t = new Integer(texture[0]);
		textureIdMonitor.put(t, "");
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture[0]);

		// single byte alpha rows are not always 4 byte aligned
		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8 && textureWidth % 4 != 0) {

			// Example: width 6 sets unpack alignment 2 and width 7 sets 1; a width of 8 leaves it
			// unchanged. The setting is global GL state, so it also applies to uploads made after
			// this call.
			if (textureWidth % 2 != 0) {
				GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
			} else {
				GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
			}
		}


		// Alpha textures are sampled nearest in both directions, the other formats linearly; all
		// are clamped to the edge.
		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8) {
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		}
		else
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		}

		// A null buffer passes null data, which allocates texture storage without filling it, for
		// example for a framebuffer target or a later updateTextureFromBuffer.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, textureWidth, textureHeight, 0, format,
				type, textureBuffer != null ? java.nio.ByteBuffer.wrap(textureBuffer) : null);

		return new OpenGLTexture(texture[0]);
	}

	/**
	 * Does nothing unless CHECK_FOR_GL_ERROR_DEBUG_ONLY is set.
	 */
	public void checkGLErrorDebugOnly(String msg) {
		if (!CHECK_FOR_GL_ERROR_DEBUG_ONLY) {
			return;
		}

		int error = glGetError();
		if (error != 0) {
			Log.error("GL", "GLError " + error + ": " + msg);
		}
	}

	/**
	 * Writes a rectangle of raw bytes into an existing texture at the given mip level. It logs and
	 * returns on a null texture or buffer, and uses the same format codes as
	 * createTextureFromBuffer.
	 */
	public void updateTextureFromBuffer(OpenGLTexture eTexture, int eLevel, int xOffset, int yOffset, int rectWidth, int rectHeight, int tformat, byte[] textureBuffer) {
		if (eTexture == null) {
			Log.error("GL", "updateTexture: texture missing");
			return;
		}
		if (textureBuffer == null) {
			Log.error("GL", "updateTexture: buffer missing");
			return;
		}

		int format = GLES20.GL_RGBA;
		int type = GLES20.GL_UNSIGNED_BYTE;

		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8) {
			format = GLES20.GL_ALPHA;
		}
		else if (tformat == GL.DESTINATION_FORMAT_RGB555) {
			format = GLES20.GL_RGB;
			type = GLES20.GL_UNSIGNED_SHORT_5_6_5;
		}
		else
		{
			format = GLES20.GL_RGBA;
		}

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, eTexture.getOpenGLTextureId());

		// Alignment is chosen from the rectangle width, not the texture width, since that is the
		// row length of the uploaded data.
		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8 && rectWidth % 4 != 0) {

			if (rectWidth % 2 != 0) {
				GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
			} else {
				GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 2);
			}
		}


		if (tformat == GL.DESTINATION_FORMAT_ALPHA_8) {
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
		}
		else
		{
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
			GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		}


		// Texture 0 is bound afterwards, so callers must rebind before drawing with the texture.
		GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, eLevel, xOffset, yOffset, rectWidth, rectHeight, format,
				type, java.nio.ByteBuffer.wrap(textureBuffer));
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}

	/**
	 * Copies the bitmap into an existing texture at the given offset in mip level 0, logging and
	 * returning if the texture, the bitmap or its native bitmap is missing; texture 0 is bound
	 * afterwards.
	 */
	public void updateTexture(OpenGLTexture eTexture, int xOffset, int yOffset, Bitmap bitMap) {
		if (eTexture == null) {
			Log.error("GL", "updateTexture: texture missing");
			return;
		}
		if (bitMap == null) {
			Log.error("GL", "updateTexture: bitmap missing");
			return;
		}

		android.graphics.Bitmap src = bitMap.getNativeBitmap();

		if (src == null) {
			Log.error("GL", "updateTexture: nativeBitmap missing");
			return;
		}

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, eTexture.getOpenGLTextureId());
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);

		GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, xOffset, yOffset, src);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
	}


	/**
	 * Starting the same label again overwrites its start time.
	 */
	public void startTimer(String lable) {
		timers.put(lable, System.currentTimeMillis());
	}

	/**
	 * Logs the elapsed milliseconds but keeps the entry, so the same label can be stopped several
	 * times against one start.
	 */
	public void stopTimer( String lable) {
		Long startTime = timers.get(lable);
		if (startTime != null) {
			Log.debug("GL TIMER", "******************************************************* TIMER: " + lable + " :: "
					+ (System.currentTimeMillis() - startTime) + " ms");
		}
		else
		{
			Log.warn("GL TIMER WARN", "******************************************************* TIMER:  " + lable + " was never started !");
		}
	}

	public void glUniform4f(OpenGLUniformLocation location, double v0, double v1, double v2, double v3) {
		GLES20.glUniform4f(location.getUniformLocationId(), (float) v0, (float) v1, (float) v2, (float) v3);
	}

	public void glBufferData(int target, int size, FloatBuffer data, int usage) {
		GLES20.glBufferData(target, size, data.getNativeFloatBuffer(), usage);
	}

	public void glBufferSubData(int target, int offset, FloatBuffer data) {
		GLES20.glBufferSubData(target, offset, data.size(), data.getNativeFloatBuffer());
	}

	public void glIndexBufferData(int target, int size, ShortBuffer data, int usage) {
		GLES20.glBufferData(target, size, data.getNativeShortBuffer(), usage);
	}

	public void glIndexBufferSubData(int target, int offset, ShortBuffer data) {
		GLES20.glBufferSubData(target, offset, data.size(), data.getNativeShortBuffer());
	}

	public void glDrawElements(int target, int size, int type, int offset) {
		GLES20.glDrawElements(target, size, type, offset);
	}

	public void glDrawArrays(int mode, int first, int count) {
		GLES20.glDrawArrays(mode, first, count);
	}

	/**
	 * Logs the new program id at info level on every creation.
	 */
	public OpenGLProgram glCreateProgram() {
		OpenGLProgram result =  new OpenGLProgram(GLES20.glCreateProgram());
		Log.info("GL", "Create programm " + result.getOpenGLProgramId());
		return result;
	}

	public OpenGLShader glCreateShader(int type) {
		return new OpenGLShader(GLES20.glCreateShader(type));
	}

	public void glShaderSource(OpenGLShader openGlShaderId, String shaderCode) {
		GLES20.glShaderSource(openGlShaderId.getOpenGLShaderId(), shaderCode);
	}

	public void glEnableVertexAttribArray(int a_Position) {
		GLES20.glEnableVertexAttribArray(a_Position);
	}

	public void glVertexAttribPointer(int handle, int coordsPerVertex, int componentType, boolean normalized, int stride, FloatBuffer buffer) {
		GLES20.glVertexAttribPointer(handle, coordsPerVertex, componentType, normalized, stride, buffer.getNativeFloatBuffer());
	}

	public void glVertexAttribPointer(int handle, int coordsPerVertex, int componentType, boolean normalized, int stride, int offset) {
		GLES20.glVertexAttribPointer(handle, coordsPerVertex, componentType, normalized, stride, offset);
	}

	public void glAttachShader(OpenGLProgram program, OpenGLShader shader) {
		GLES20.glAttachShader(program.getOpenGLProgramId(), shader.getOpenGLShaderId());
	}

	public void glLinkProgram(OpenGLProgram program) {
		GLES20.glLinkProgram(program.getOpenGLProgramId());
	}

	public void glDepthMask(boolean b) {
		GLES20.glDepthMask(b);
	}

	public String glGetShaderInfoLog(OpenGLShader shader) {
		return GLES20.glGetShaderInfoLog(shader.getOpenGLShaderId());
	}

	public String glGetProgramInfoLog(OpenGLProgram program) {
		return GLES20.glGetProgramInfoLog(program.getOpenGLProgramId());
	}

	/**
	 * Returns the raw compile status value, which is GL_TRUE on success.
	 */
	public int glGetShaderCompiledStatus(OpenGLShader openGLShaderId) {
		int[] compileStatus = new int[1];
		GLES20.glGetShaderiv(openGLShaderId.getOpenGLShaderId(), GLES20.GL_COMPILE_STATUS, compileStatus, 0);
		return compileStatus[0];
	}

	public void glCompileShader(OpenGLShader shader) {
		GLES20.glCompileShader(shader.getOpenGLShaderId());
	}

	public void glBindBuffer(int target, OpenGLBuffer openGlBufferId) {
		if (openGlBufferId == null) {
			GLES20.glBindBuffer(target, 0);
		}
		else
		{
			GLES20.glBindBuffer(target, openGlBufferId.getOpenGlBufferId());
		}

	}

	/**
	 * Any count other than 1 logs an error and returns null without generating anything.
	 */
	public OpenGLBuffer glGenBuffers(int n) {
		if (n != 1) {
			Log.error("GL", "currently only glGenBuffer n=1 supported/used");
			return null;
		}
		int[] buffers = new int[n];
		GLES20.glGenBuffers(n, buffers, 0);
		return new OpenGLBuffer(buffers[0]);
	}

	/**
	 * Generates one framebuffer name; no image is attached until glFramebufferTexture2D is called
	 * while it is bound.
	 */
	public OpenGLFrameBuffer glGenFramebuffer() {
		int[] pointer = new int[1];
		GLES20.glGenFramebuffers(1, pointer, 0);
		return new OpenGLFrameBuffer(pointer[0]);
	}

	public void glBindFramebuffer(OpenGLFrameBuffer openGlFbId) {

		if (openGlFbId == null) {
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
		}
		else
		{
			GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, openGlFbId.getOpenGLFrameBufferId());
		}
	}

	/**
	 * Attaches the texture's level 0 as colour attachment 0 of the currently bound framebuffer.
	 */
	public void glFramebufferTexture2D(OpenGLTexture currentTextureId) {
		GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, currentTextureId.getOpenGLTextureId(), 0);
	}

	public int glCheckFramebufferStatus() {
		return GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER);
	}

	/**
	 * Returns 0, meaning no error, after shutdown without asking the driver.
	 */
	public int glGetError() {
		if (SHUTDOWN) {
			return 0;
		}
		return GLES20.glGetError();
	}

	public OpenGLUniformLocation glGetUniformLocation(OpenGLProgram pointer, String programUniform) {
		return new OpenGLUniformLocation(GLES20.glGetUniformLocation(pointer.getOpenGLProgramId(), programUniform));
	}

	public void glUniform1i(OpenGLUniformLocation handleUniform, int val) {
		GLES20.glUniform1i(handleUniform.getUniformLocationId(), val);
	}

	public void glUniform1f(OpenGLUniformLocation openGlGetUniformLocationId, double val) {
		GLES20.glUniform1f(openGlGetUniformLocationId.getUniformLocationId(), (float) val);
	}

	public void glUniform2f(OpenGLUniformLocation openGlGetUniformLocationId, double val1, double val2) {
		GLES20.glUniform2f(openGlGetUniformLocationId.getUniformLocationId(), (float) val1, (float) val2);
	}

	public void glUniform3f(OpenGLUniformLocation openGlGetUniformLocationId, double val1, double val2, double val3) {
		GLES20.glUniform3f(openGlGetUniformLocationId.getUniformLocationId(), (float) val1, (float) val2, (float) val3);
	}

	public void glUseProgram(OpenGLProgram openGlProgramId) {
		GLES20.glUseProgram(openGlProgramId.getOpenGLProgramId());
	}

	public void glDisableVertexAttribArray(int index) {
		GLES20.glDisableVertexAttribArray(index);
	}

	/**
	 * From here on, the texture, buffer, framebuffer and program deletes skip the native call, and
	 * glGetError reports 0.
	 */
	public void prepareShutdown() {
		Log.debug("GL", "prepare shutdown");
		SHUTDOWN = true;
	}

	public int glGetProgramLinkStatus(OpenGLProgram openGlProgramId) {
		int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(openGlProgramId.getOpenGLProgramId(), GLES20.GL_LINK_STATUS, linkStatus, 0);
		return linkStatus[0];
	}

	public boolean glIsProgram(OpenGLProgram openGlProgramId) {
		return GLES20.glIsProgram(openGlProgramId.getOpenGLProgramId());
	}

	public int glGetAttribLocation(OpenGLProgram openGlProgramId, String programAttributePositionKey) {
		return GLES20.glGetAttribLocation(openGlProgramId.getOpenGLProgramId(), programAttributePositionKey);
	}

	/**
	 * The id is read before the shutdown check, so a null argument fails even during shutdown.
	 */
	public void glDeleteFramebuffers(OpenGLFrameBuffer openGLFrameBuffer) {
		int r[] = { openGLFrameBuffer.getOpenGLFrameBufferId() };

		if (SHUTDOWN) {
			return;
		}

		GLES20.glDeleteFramebuffers(1, r, 0);
	}

	public void glDeleteShader(OpenGLShader openGlShaderId) {
		GLES20.glDeleteShader(openGlShaderId.getOpenGLShaderId());
	}

	/**
	 * Skipped entirely during shutdown; shader deletes are not guarded this way.
	 */
	public void glDeleteProgram(OpenGLProgram openGlProgramId) {
		if (SHUTDOWN) {
			return;
		}

		GLES20.glDeleteProgram(openGlProgramId.getOpenGLProgramId());
	}

	/**
	 * Queries the driver's largest supported texture dimension.
	 */
	public int getMaxTextureSize() {
		int[] size = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
		return size[0];
	}

	public int getMaxTextureUnits() {
		int[] size = new int[1];
		GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_IMAGE_UNITS, size, 0);
		return size[0];
	}

}
