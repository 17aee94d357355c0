package de.syritia.blaetterkatalog.xcore.android;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * GLES20 as a device's driver answers the calls whose answers the engine reads (Robolectric's own stand-in
 * answers names and statuses, but no program check and no texture size limit): names are numbered, shaders
 * compile, programs link and exist, textures may be 4096 px. Nothing is drawn.
 */
@Implements(GLES20.class)
public class DeviceGLES20 {
    private static int names;

    @Implementation
    protected static int glCreateShader(int type) { return ++names; }

    @Implementation
    protected static int glCreateProgram() { return ++names; }

    @Implementation
    protected static boolean glIsProgram(int program) { return program != 0; }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) { gen(n, textures, offset); }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) { gen(n, buffers, offset); }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) { gen(n, framebuffers, offset); }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) { return GLES20.GL_FRAMEBUFFER_COMPLETE; }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) { params[offset] = GLES20.GL_TRUE; }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, int[] params, int offset) { params[offset] = GLES20.GL_TRUE; }

    @Implementation
    protected static void glGetIntegerv(int pname, int[] params, int offset) {
        params[offset] = pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : 8;
    }

    private static void gen(int n, int[] names, int offset) {
        for (int i = 0; i < n; i++) {
            names[offset + i] = ++DeviceGLES20.names;
        }
    }
}
