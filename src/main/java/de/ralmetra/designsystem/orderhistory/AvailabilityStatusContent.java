/*
 * Adapts one RebuyProduct.AvailabilityStatus into a Function2 that takes a Composer and an int,
 * and draws the status through RebuyProductCardKt.availabilityHint. The constructor keeps the
 * status and $variant, and invoke reads both on every call.
 */
package de.ralmetra.designsystem.orderhistory;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import de.ralmetra.app.android.models.orderhistory.RebuyProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvailabilityStatusContent implements Function2 {
    public final int $variant;
    public final RebuyProduct.AvailabilityStatus $availability;

    public AvailabilityStatusContent(RebuyProduct.AvailabilityStatus availability, int changed, int variant) {
        this.$variant = variant;
        this.$availability = availability;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        // The first argument must be a Composer or the cast throws ClassCastException; the second
        // is unboxed and discarded, so a null there throws NullPointerException.
        final Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches make the same call, so every $variant value draws the same hint.
        switch (variant) {
            case 0: {
                final RebuyProduct.AvailabilityStatus availability = this.$availability;
                // The flags here come from the constant 1 alone.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RebuyProductCardKt.availabilityHint(availability, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                final RebuyProduct.AvailabilityStatus availability = this.$availability;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                RebuyProductCardKt.availabilityHint(availability, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
