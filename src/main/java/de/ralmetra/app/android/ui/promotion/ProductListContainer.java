/*
 * Holds one result for the product list screen: the list items plus a promotion period that may be
 * absent. The constructor unwraps the period to a nullable field. Equality and hashing cover both
 * fields, so two containers with equal items and equal (or both absent) periods compare equal.
 */
package de.ralmetra.app.android.ui.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.core.Optional;

import java.util.List;
import java.util.Objects;

public class ProductListContainer {

    @Nullable
    private PromotionPeriodV2 promotionPeriod;

    private List<ProductListItem> items;

    public ProductListContainer(@NonNull Optional<PromotionPeriodV2> promotionPeriod, @NonNull List<ProductListItem> items) {
        // An empty Optional becomes null here, which is what getPromotionPeriod then returns.
        this.promotionPeriod = promotionPeriod.orElse(null);
        this.items = items;
    }

    public List<ProductListItem> getItems() {
        return items;
    }

    @Nullable
    public PromotionPeriodV2 getPromotionPeriod() {
        return promotionPeriod;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ProductListContainer that = (ProductListContainer) o;
        return Objects.equals(items, that.items) && Objects.equals(promotionPeriod, that.promotionPeriod);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items, promotionPeriod);
    }
}
