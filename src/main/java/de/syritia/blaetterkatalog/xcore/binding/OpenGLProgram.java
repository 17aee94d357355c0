package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL program id.
 */
public class OpenGLProgram {
    private final int id;

    public OpenGLProgram(int id) {
        this.id = id;
    }

    public int getOpenGLProgramId() {
        return id;
    }
}
