package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.SearchDataProductListItem;
import de.ralmetra.app.android.dao.model.SearchData;
import de.ralmetra.app.android.dao.model.PromotionV2;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a product list. ProductListItemDiffCallback uses equals on these to spot changed
 * contents.
 */
public interface ProductListItem extends HasProductInfos {

    String getOriginalPrice();

    String getPrice();

    int getViewType();

    String getSize();

    boolean isAvailable();

    boolean isOnShoppingList();

    boolean isPromotionActive();

    boolean isFavorite();

    /**
     * Null when the item has no rating.
     */
    @Nullable Rating getRating();

    /**
     * Never returns null.
     */
    @NonNull
    ProductListItem withShoppingListState(final boolean isOnShoppingList);

    /**
     * The given products as list items, none a favorite or on the shopping list (ShoppingManager
     * .searchProducts has already left out the EANs on the list), without an EEG image.
     */
    @NonNull
    static List<ProductListItem> from(@NonNull List<SearchData> products) {
        final List<ProductListItem> items = new ArrayList<>();
        for (SearchData product : products) {
            items.add(new SearchDataProductListItem(product, false, false, null));
        }
        return items;
    }

    interface Rating {

        float getAverage();

        int getNumberOfRatings();

        /**
         * A {@link ProductListItem.Rating} backed by a {@link PromotionV2}; missing values are reported as zero.
         */
        class PromotionRating implements ProductListItem.Rating {

          final PromotionV2 promotion;

          PromotionRating(PromotionV2 promotion) {
            this.promotion = promotion;
          }

          @Override
          public float getAverage() {
            // The cast unboxes the defaulted value; without orElse, a null average would throw
            // NullPointerException here.
            return (Float) Optional.ofNullable(promotion.getAverage())
              .orElse(0.0F);
          }

          @Override
          public int getNumberOfRatings() {
            return (Integer) Optional.ofNullable(promotion.getNumberOfRatings())
              .orElse(0);
          }
        }
    }
}
