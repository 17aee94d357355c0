/*
 * Handles a product click. It records the click with trackProductListClick, using a context
 * fetched from the provider at click time, and also calls trackProductViewed when the product has
 * a tracking token. Only then does it pass the overview to the callback. Kind 0 and every other
 * kind make these same calls in the same order.
 */
package de.ralmetra.app.feature.product.ui;


import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProductClickAction implements Function0 {
    public final int kind;
    public final ProductTrackingBehavior behavior;
    public final ProductOverview overview;
    public final Function0 contextProvider;
    public final Function1 callback;

    /**
     * Kind comes last in the constructor. Behavior, overview, provider and callback are stored as
     * given and used by every invocation.
     */
    public ProductClickAction(ProductTrackingBehavior behavior, ProductOverview overview, Function0 contextProvider,
            Function1 callback, int kind) {
        this.kind = kind;
        this.behavior = behavior;
        this.overview = overview;
        this.contextProvider = contextProvider;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        Function0 contextProvider = this.contextProvider;
        ProductOverview overview = this.overview;
        ProductTrackingBehavior behavior = this.behavior;
        switch (kind) {
            case 0:
                {
                    Object trackingLocal = ProductCardKt.getLocalProductTrackingBehavior();
                    // The provider's result is cast to TrackingContext, so a value of another type
                    // throws ClassCastException before any tracking call is made.
                    behavior.trackProductListClick(overview, (TrackingContext) contextProvider.invoke());
                    if (overview.getTrackingToken() != null) {
                        behavior.trackProductViewed(overview);
                    }
                    callback.invoke(overview);
                    return unit;
                }
            default:
                {
                    behavior.trackProductListClick(overview, (TrackingContext) contextProvider.invoke());
                    if (overview.getTrackingToken() != null) {
                        behavior.trackProductViewed(overview);
                    }
                    callback.invoke(overview);
                    return unit;
                }
        }
    }
}
