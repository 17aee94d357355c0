/*
 * Reads one of two values only when get is called, so the caller receives the value current at
 * that moment rather than the one at construction.
 */
package de.ralmetra.app.android.ui.babywelt;

import java.util.List;
import java.util.function.Supplier;

import kotlin.reflect.KMutableProperty0;

public final class BabyweltValueSupplier implements Supplier {
    // 0: reads a list property, otherwise reads the fragment's banner position bundle.
    public final int kind;

    /**
     * A Kotlin mutable property reference when kind is 0, otherwise a BabyweltFragment; the wrong
     * type for the kind fails the cast in get.
     */
    public final Object source;

    public BabyweltValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (List) ((KMutableProperty0) this.source).invoke();
            default:
                return ((BabyweltFragment) this.source).bannerPositionBundle;
        }
    }
}
