package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL buffer id.
 */
public class OpenGLBuffer {
    private final int id;

    public OpenGLBuffer(int id) {
        this.id = id;
    }

    public int getOpenGlBufferId() {
        return id;
    }
}
