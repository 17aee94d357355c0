package com.fentavio.peltedor.util.animation.models;

/**
 * A simple vector 2D class, consisting X and Y position.
 * @property x X position.
 * @property y Y position.
 */
public final class Vector {
    public float x;
    public float y;

    /**
     * A simple vector 2D class, consisting X and Y position.
     * @property x X position.
     * @property y Y position.
     */
    public Vector(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * A simple helper method that modifies x and y with given vector's values.
     *
     * @param vector vector to add onto current vector.
     */
    public final void add(Vector vector) {
        // Mutates this vector in place; the argument is left unchanged.
        this.x += vector.x;
        this.y += vector.y;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector)) {
            return false;
        }
        Vector vector = (Vector) obj;
        // Float.equals compares bits, so NaN coordinates equal themselves, while 0.0f and -0.0f
        // differ.
        if (!Float.valueOf(this.x).equals(vector.x)) {
            return false;
        }
        if (!Float.valueOf(this.y).equals(vector.y)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // x and y are mutable, so changing either after insertion into a hash set or map key
        // changes its hash.
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Vector(x=");
        sb2.append(this.x);
        sb2.append(", y=");
        return sb2.append(this.y).append(')').toString();
    }
}
