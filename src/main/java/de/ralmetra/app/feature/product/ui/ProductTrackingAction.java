/*
 * Reports a product as shown in a list. trackProductListView gets the overview and a context
 * fetched from the provider on each invocation, and trackProductRemoved follows only when the
 * overview has a tracking token. Kind 0 and all other kinds make the same calls, and no further
 * handler runs.
 */
package de.ralmetra.app.feature.product.ui;


import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductTrackingAction implements Function0 {
    public final int kind;
    public final ProductTrackingBehavior behavior;
    public final ProductOverview overview;
    public final Function0 contextProvider;

    public ProductTrackingAction(ProductTrackingBehavior behavior, ProductOverview overview, Function0 contextProvider,
            int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.overview = overview;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function0 contextProvider = this.contextProvider;
        ProductOverview overview = this.overview;
        ProductTrackingBehavior behavior = this.behavior;
        switch (kind) {
            case 0:
                {
                    Object trackingLocal = ProductCardKt.getLocalProductTrackingBehavior();
                    // The provider's result is cast before trackProductListView runs. A wrong type
                    // therefore throws ClassCastException, and neither tracking call is made.
                    behavior.trackProductListView(overview, (TrackingContext) contextProvider.invoke());
                    if (overview.getTrackingToken() != null) {
                        behavior.trackProductRemoved(overview);
                    }
                    return unit;
                }
            default:
                behavior.trackProductListView(overview, (TrackingContext) contextProvider.invoke());
                if (overview.getTrackingToken() != null) {
                    behavior.trackProductRemoved(overview);
                }
                return unit;
        }
    }
}
