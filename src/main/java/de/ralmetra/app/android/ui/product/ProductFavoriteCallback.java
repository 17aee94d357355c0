/*
 * Two-argument callback bound to one adapter and one product; it passes the integer second
 * argument, together with the product, to the adapter's onProductAction and then reports the
 * interaction for tracking.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.feature.product.ui.ProductTrackingBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductFavoriteCallback implements Function2 {
    public final ProductsAdapter adapter;
    public final ProductUiModel product;

    public ProductFavoriteCallback(ProductsAdapter productsAdapter, ProductUiModel productUiModel) {
        this.adapter = productsAdapter;
        this.product = productUiModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is never read; only the Integer is passed on, and a non-Integer value
        // would fail this cast.
        Integer value = (Integer) obj2;
        ProductsAdapter productsAdapter = this.adapter;
        ProductUiModel productUiModel = this.product;
        productsAdapter.onProductAction.invoke(productUiModel, value);
        // Only products carrying tracking information are reported
        if (productUiModel.trackingInfo != null) {
            ProductTrackingBehavior trackingBehavior = productsAdapter.trackingBehavior;
            // Tracking runs after the action and is skipped when the adapter has no tracking
            // behavior.
            if (trackingBehavior != null) {
                trackingBehavior.trackProductInteraction(productUiModel);
            }
        }
        return Unit.INSTANCE;
    }
}
