package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.shopping.HasProductInfos;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.dao.model.PromotionV2;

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
