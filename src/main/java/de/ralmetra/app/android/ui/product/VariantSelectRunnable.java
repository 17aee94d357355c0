/*
 * Runnable that selects a product variant by passing the variant's EAN to the variants view's
 * selector function; the selector is read when run executes, not at construction.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.android.models.product.VariantModel;

public final class VariantSelectRunnable implements Runnable {
    public final ProductDetailsVariantsView variantsView;
    public final VariantModel variant;

    public VariantSelectRunnable(ProductDetailsVariantsView productDetailsVariantsView, VariantModel variantModel) {
        this.variantsView = productDetailsVariantsView;
        this.variant = variantModel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.variantsView.getVariantSelector().invoke(this.variant.getEan());
    }
}
