/*
 * Supplies fallback values chosen by kind: a no-op product tracking behavior for 0, a no-op slider
 * tracking behavior for 1, and the empty tracking context for any other value.
 */
package de.ralmetra.app.feature.product.ui;


import de.ralmetra.tracking.models.EmptyTrackingContext;

import kotlin.jvm.functions.Function0;

public final class ProductDefaultsProvider implements Function0 {
    public final int kind;

    public ProductDefaultsProvider(int kind) {
        this.kind = kind;
    }

    // Default values for the product composition locals
    @Override
    public final Object invoke() {
        // Each branch returns a static INSTANCE rather than building a new object.
        switch (kind) {
            case 0:
                {
                    Object trackingLocal = ProductCardKt.getLocalProductTrackingBehavior();
                    return NoopProductTrackingBehavior.INSTANCE;
                }
            case 1:
                {
                    Object sliderTrackingLocal = ProductSliderKt.getLocalProductSliderTrackingBehavior();
                    return NoopProductSliderTrackingBehavior.INSTANCE;
                }
            default:
                {
                    Object trackingLocal = ProductCardKt.getLocalProductTrackingBehavior();
                    return EmptyTrackingContext.INSTANCE;
                }
        }
    }
}
