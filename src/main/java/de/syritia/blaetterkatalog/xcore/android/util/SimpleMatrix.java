/*
 * Holds an axis-aligned scale and translation and lets callers fold further scale and translate
 * steps into it.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

/**
 * Minimal transformation holding only scale and translation.
 */
public class SimpleMatrix {

    public double tx, ty;
    public double sx, sy;

    public SimpleMatrix() {
        identity();
    }

    public void identity() {
        tx = ty = 0;
        sx = sy = 1;
    }

    public void scale(double a, double d) {
        sx *= a;
        sy *= d;
    }

    @Override
    public String toString() {
        return tx + " x " + ty + "    " + sx + " x " + sy;
    }

    public void translate(double a, double d) {
        // Offsets are multiplied by the current scale, so with sx 2, translate(3, 0) adds 6 to tx.
        tx += a * sx;
        ty += d * sy;
    }

    @Override
    public SimpleMatrix clone() {
        SimpleMatrix result = new SimpleMatrix();
        result.tx = tx;
        result.ty = ty;
        result.sx = sx;
        result.sy = sy;
        return result;
    }
}
