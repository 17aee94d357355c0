/*
 * Supplies a single stock-in-store placeholder for one EAN string, wrapped in a new ProductEan;
 * variant 0 gives NoStore and any other variant gives Hidden, matching the per-item mapping of
 * StockInStoreListProvider.
 */
package de.ralmetra.app.android.ui.product;

import de.ralmetra.app.android.models.product.ProductEan;

import kotlin.jvm.functions.Function0;

public final class StockInStoreProvider implements Function0 {
    public final int variant;
    public final String ean;

    public StockInStoreProvider(String str, int i) {
        this.variant = i;
        this.ean = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new StockInStoreUiModel.NoStore<>(new ProductEan(this.ean));
            default:
                return new StockInStoreUiModel.Hidden<>(new ProductEan(this.ean));
        }
    }
}
