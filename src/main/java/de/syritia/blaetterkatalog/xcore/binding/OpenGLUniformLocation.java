package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL uniform location id.
 */
public class OpenGLUniformLocation {
    private final int id;

    public OpenGLUniformLocation(int id) {
        this.id = id;
    }

    public int getUniformLocationId() {
        return id;
    }
}
