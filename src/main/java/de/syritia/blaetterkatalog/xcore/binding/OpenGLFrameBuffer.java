/*
 * Holds an OpenGL frame buffer object id, with -1 meaning no buffer, as the no-argument
 * constructor sets; available() reports whether a real id is set.
 */
package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL frame buffer object id.
 */
public class OpenGLFrameBuffer {


    int _fboId;
    boolean _error = false;


    /**
     * Constructor
     */
    public OpenGLFrameBuffer(int fboId) {
        _fboId = fboId;
    }


    public OpenGLFrameBuffer() {
        _fboId = -1;
        _error = false;
    }

    public boolean available() {
        return (_fboId != -1);
    }


    public int getOpenGLFrameBufferId() {
        return _fboId;
    }


    public boolean hasError() {
        return _error;
    }


    /**
     * Despite its name, this replaces the frame buffer id; passing -1 makes available() false.
     */
    public void setOpenGLTextureId(int fboId) {
        _fboId = fboId;
    }


    @Override

    public String toString() {
        return "GL FrameBuffer ID " + _fboId;
    }

}
