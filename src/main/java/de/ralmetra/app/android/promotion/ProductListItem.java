package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.shopping.HasProductInfos;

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
    }
}
