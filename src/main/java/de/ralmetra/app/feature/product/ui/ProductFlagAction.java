/*
 * Turns a stored EAN string and a flag-click callback into a no-argument action that reports one
 * ProductFlag for that EAN when run. Each call builds a new ProductEan from ean and passes it with
 * the chosen flag to onFlagClick, then returns Unit.
 */
package de.ralmetra.app.feature.product.ui;

import de.ralmetra.app.android.models.product.ProductEan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductFlagAction implements Function0 {

    public final int variant;

    public final Function2 onFlagClick;

    public final String ean;

    public ProductFlagAction(Function2 onFlagClick, String ean, int variant) {
        this.variant = variant;
        this.onFlagClick = onFlagClick;
        this.ean = ean;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Function2 onFlagClick = this.onFlagClick;
        String ean = this.ean;
        // the variant selects which flag is reported for the product
        switch (variant) {
            // Variant 0 reports BIOCIDE, 1 MEDICAL_PRODUCT and 2 NUTRITIONAL_SUPPLEMENT; any other
            // value, such as 3 or -1, falls through to WARNING_NOTE.
            case 0:
                onFlagClick.invoke(new ProductEan(ean), ProductFlag.BIOCIDE);
                break;
            case 1:
                onFlagClick.invoke(new ProductEan(ean), ProductFlag.MEDICAL_PRODUCT);
                break;
            case 2:
                onFlagClick.invoke(new ProductEan(ean), ProductFlag.NUTRITIONAL_SUPPLEMENT);
                break;
            default:
                onFlagClick.invoke(new ProductEan(ean), ProductFlag.WARNING_NOTE);
                break;
        }
        return Unit.INSTANCE;
    }
}
