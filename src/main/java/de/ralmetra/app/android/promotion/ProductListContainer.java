/*
 * Pairs a list of product items with the promotion period they belong to, if any. The presenter
 * builds it and the display renders it. Equality and hashing compare both the items and the
 * period.
 */
package de.ralmetra.app.android.promotion;

import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;

import java.util.List;
import java.util.Objects;

public class ProductListContainer {

    private PromotionPeriodV2 period;

    private List<ProductListItem> items;

    /**
     * An empty Optional is stored as null, so getPeriod returns null for the coupon and saved-item
     * containers the presenter builds.
     */
    ProductListContainer(Optional<PromotionPeriodV2> period, List<ProductListItem> items) {
        this.period = period.orElse(null);
        this.items = items;
    }

    public List<ProductListItem> getItems() {
        return items;
    }

    public PromotionPeriodV2 getPeriod() {
        return period;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ProductListContainer that = (ProductListContainer) o;
        return Objects.equals(items, that.items) &&
            Objects.equals(period, that.period);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, period);
    }
}
