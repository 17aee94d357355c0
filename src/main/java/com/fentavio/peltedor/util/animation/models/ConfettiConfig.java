/*
 * Value holder for four particle options: fade, lifetime, rotation and acceleration. It has
 * field-by-field equality, a matching hash and a readable string form. Equal configs always hash
 * equal, because equals and hashCode read the same four fields.
 */
package com.fentavio.peltedor.util.animation.models;

public final class ConfettiConfig {

    public boolean fadeOut;

    public long timeToLive;

    public boolean rotate;

    public boolean accelerate;

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ConfettiConfig) {
                ConfettiConfig confettiConfig = (ConfettiConfig) obj;
                return this.fadeOut == confettiConfig.fadeOut && this.timeToLive == confettiConfig.timeToLive && this.rotate == confettiConfig.rotate && this.accelerate == confettiConfig.accelerate;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int rotateHash;
        // The hash is built as ((fadeOut*31 + hash(timeToLive))*31 + rotate)*31 + accelerate, with
        // each flag counted as 1 or 0. For example, fadeOut true, timeToLive 0 and both other
        // flags false gives 31*31*31 = 29791.
        int hashLongMix = (Long.hashCode(this.timeToLive) + (this.fadeOut ? 1 : 0) * 31) * 31;
        int accelerateHash = 1;
        if (this.rotate) {
            rotateHash = 1;
        } else {
            rotateHash = 0;
        }
        int partial = (hashLongMix + rotateHash) * 31;
        if (!this.accelerate) {
            accelerateHash = 0;
        }
        return partial + accelerateHash;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ConfettiConfig(fadeOut=");
        sb2.append(this.fadeOut);
        sb2.append(", timeToLive=");
        sb2.append(this.timeToLive);
        sb2.append(", rotate=");
        sb2.append(this.rotate);
        sb2.append(", accelerate=");
        return sb2.append(this.accelerate).append(')').toString();
    }
}
