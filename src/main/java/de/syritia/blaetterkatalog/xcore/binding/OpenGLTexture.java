/*
 * Holds an OpenGL texture id, with -1 meaning no texture, which is what the no-argument
 * constructor sets and what available() checks.
 */
package de.syritia.blaetterkatalog.xcore.binding;

/**
 * Wraps an OpenGL texture id.
 */
public class OpenGLTexture {


  int _textureId;
  boolean _error = false;


  /**
   * Constructor
   */
  public OpenGLTexture(int textureId) {
    _textureId = textureId;
  }


  public OpenGLTexture() {
    _textureId = -1;
    _error = false;
  }

  public boolean available() {
    return (_textureId != -1);
  }


  public int getOpenGLTextureId() {
    return _textureId;
  }


  public boolean hasError() {
    return _error;
  }


  /**
   * Passing -1 marks the texture as unavailable again.
   */
  public void setOpenGLTextureId( int textureId ) {
    _textureId = textureId;
  }


  @Override

  public String toString() {
    return "GL Texture ID " + Integer.toString(_textureId);
  }

}
