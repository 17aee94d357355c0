/*
 * Immutable event carrying one flag. Two events are equal exactly when their classes are identical
 * and their flags match, and the hash is 1 or 0 to follow the flag.
 */
package de.ralmetra.app.android.business.coupon.event;

public class CouponsChangedEvent {
    public final boolean changed;

    /**
     * The no-argument form carries false.
     */
    public CouponsChangedEvent() {
        this.changed = false;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass() || this.changed != ((CouponsChangedEvent) obj).changed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.changed ? 1 : 0;
    }

    public CouponsChangedEvent(boolean changed) {
        this.changed = changed;
    }
}
