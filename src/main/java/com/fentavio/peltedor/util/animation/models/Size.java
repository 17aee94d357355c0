/*
 * Immutable particle size in dp with a nonzero mass, compared and hashed by both fields.
 */
package com.fentavio.peltedor.util.animation.models;

/**
 * @property sizeInDp The size of the particles in DP.
 * @property mass Must not be 0.
 */
public final class Size {
    public final float mass;
    public final int sizeInDp;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        // Zero mass fails at construction with IllegalArgumentException, and so does -0.0, since
        // it compares equal to 0.0. NaN passes, because NaN != 0.
        if (!(mass != 0.0f)) {
            throw new IllegalArgumentException(("mass=" + mass + " must be != 0").toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Size) {
                Size other = (Size) obj;
                // Float.equals compares bit patterns, so two NaN masses count as equal here.
                return this.sizeInDp == other.sizeInDp && Float.valueOf(this.mass).equals(other.mass);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.mass) + (Integer.hashCode(this.sizeInDp) * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Size(sizeInDp=");
        sb2.append(this.sizeInDp);
        sb2.append(", mass=");
        return sb2.append(this.mass).append(')').toString();
    }
}
