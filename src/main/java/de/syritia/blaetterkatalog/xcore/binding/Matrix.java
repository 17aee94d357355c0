package de.syritia.blaetterkatalog.xcore.binding;

/** A 4x4 matrix in column-major order, as GL.glUniformMatrix4fv hands it to a shader. */
public class Matrix {
    private final float[] data = new float[16];

    public Matrix() {
        data[0] = 1f;
        data[5] = 1f;
        data[10] = 1f;
        data[15] = 1f;
    }

    public float[] getData() {
        return data;
    }
}
