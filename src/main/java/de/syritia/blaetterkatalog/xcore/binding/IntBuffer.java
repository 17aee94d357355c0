package de.syritia.blaetterkatalog.xcore.binding;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wrapper around a direct java.nio.IntBuffer.
 */
public class IntBuffer {

  private java.nio.IntBuffer intBuffer = null;


  public IntBuffer(@NonNull Object[] objectArray) {
    // Direct memory in native byte order can be handed to JNI or OpenGL calls without copying or
    // byte swapping.
    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(objectArray.length * Integer.BYTES);
    byteBuffer.order(ByteOrder.nativeOrder());
    intBuffer = byteBuffer.asIntBuffer();

    // the values are not copied, every non-null element is only logged
    for (int i = 0; i < objectArray.length; i++) {
      if (objectArray[i] != null) {
        Log.error("TTT", " IntBuffer OBJECT TYPE: " + objectArray[i]);
      }
    }

    // Rewinds so readers start at the first int.
    intBuffer.position(0);
  }


  /**
   * @return java.nio.IntBuffer
   */
  @NonNull
  public java.nio.IntBuffer getNativeIntBuffer() {
    return intBuffer;
  }


  /**
   * Native buffer length
   *
   * @return capacity of the buffer, or 0 if there is none
   */
  public int length() {
    if (intBuffer != null) {
      return intBuffer.capacity();
    }

    return 0;
  }

  /**
   * ToString method
   */
  @Override

  public String toString() {
    String result = "";
    // Reads by absolute index, so the buffer position is left unchanged. Output is space
    // separated, e.g. "1 2 3".
    for (int i = 0; i < intBuffer.capacity(); i++) {
      if (i > 0) {
        result = result + " ";
      }

      result = result + intBuffer.get(i);
    }
    return result;
  }

}
