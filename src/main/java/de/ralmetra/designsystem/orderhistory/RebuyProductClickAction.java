/*
 * Adapts a one-argument callback into a no-argument action over one rebuy product, so the same
 * class serves callbacks that take either the whole product or a ProductEan.
 */
package de.ralmetra.designsystem.orderhistory;

import de.ralmetra.app.android.models.orderhistory.RebuyProduct;
import de.ralmetra.app.android.models.product.ProductEan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RebuyProductClickAction implements Function0 {
    // 1 passes the product itself, all others its EAN
    public final int variant;
    public final Function1 onClick;
    public final RebuyProduct product;

    public RebuyProductClickAction(Function1 onClick, RebuyProduct product, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.product = product;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                String ean = this.product.ean;
                // Each invoke builds a new ProductEan from the ean read at that time. The callback
                // never receives the raw string.
                ProductEan productEan = new ProductEan(ean);
                this.onClick.invoke(productEan);
                return Unit.INSTANCE;
            case 1:
                RebuyProduct product = this.product;
                this.onClick.invoke(product);
                return Unit.INSTANCE;
            // Identical to case 0, so any variant other than 1 yields a ProductEan.
            default:
                String defaultEan = this.product.ean;
                ProductEan defaultProductEan = new ProductEan(defaultEan);
                this.onClick.invoke(defaultProductEan);
                return Unit.INSTANCE;
        }
    }
}
