/*
 * Computes a PromotionStatus lazily: on get() it takes the EAN from the stored SearchData and
 * applies the stored function to it.
 */
package de.ralmetra.app.android.business.shopping;

import de.ralmetra.app.android.models.search.SearchData;

import java.util.function.Function;
import java.util.function.Supplier;

public final class PromotionStatusSupplier implements Supplier {
    public final int mode;
    public final Function function;
    public final SearchData searchData;

    @Override
    public final Object get() {
        // In every mode, the EAN is read and passed to the function. A function result that is not
        // a PromotionStatus throws ClassCastException at the cast.
        switch (mode) {
            case 0: {
                final String ean = searchData.getEan();
                return (PromotionStatus) function.apply(ean);
            }
            default: {
                final String ean = searchData.getEan();
                return (PromotionStatus) function.apply(ean);
            }
        }
    }

    public PromotionStatusSupplier(final Function function, final SearchData searchData, final int mode) {
        super();
        this.mode = mode;
        this.function = function;
        this.searchData = searchData;
    }
}
