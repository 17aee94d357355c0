/*
 * Immutable event holding one boolean flag, which is false when built with no argument; equality
 * and hashing both depend only on that flag.
 */
package de.ralmetra.app.android.coupon.event;

public class CouponsChangedEvent {

    private final boolean changed;

    public CouponsChangedEvent() {
        changed = false;
    }

    public CouponsChangedEvent(boolean changed) {
        this.changed = changed;
    }

    public boolean getChanged() {
        return changed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass test means an instance of a subclass never equals an instance of this
        // class.
        if (o == null || getClass() != o.getClass()) return false;

        CouponsChangedEvent that = (CouponsChangedEvent) o;

        return changed == that.changed;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal events always hash alike.
        return changed ? 1 : 0;
    }
}
