package de.ralmetra.app.android.ui.coupon;

import de.ralmetra.app.android.models.product.HasLegalProperties;
import de.ralmetra.app.android.ui.promotion.ProductListItem;

import java.util.Objects;

public class SearchDataProductListItem implements ProductListItem, HasLegalProperties {

    // Carries no state, so any two instances of this class are equal.
    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        return o != null && getClass() == o.getClass();
    }

    @Override
    public final int hashCode() {
        // Hashes fixed constants, so every instance gets the same hash, which matches equals.
        return Objects.hash(null, false, false, null, null);
    }
}
