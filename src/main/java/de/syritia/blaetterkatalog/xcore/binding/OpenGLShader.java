package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL shader id.
 */
public class OpenGLShader {
    private final int id;

    public OpenGLShader(int id) {
        this.id = id;
    }

    public int getOpenGLShaderId() {
        return id;
    }
}
