/*
 * Event carrying the shopping list action that resulted from toggling a promotion, together with
 * the affected product infos. The nested Trigger holds only product infos. Both keep final,
 * non-null references that are set once in their constructors.
 */
package de.ralmetra.app.android.promotion;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.shopping.HasProductInfos;

public class TogglePromotionOnShoppingListEvent {

    /**
     * Holds the product infos a toggle is requested for, before any action is known.
     */
    public static class Trigger {

        private final HasProductInfos productInfos;

        public Trigger(@NonNull HasProductInfos productInfos) {
            this.productInfos = productInfos;
        }

        @NonNull
        public HasProductInfos getProductInfos() {
            return productInfos;
        }
    }

    private final HasProductInfos productInfos;
    private final ShoppingListAction action;

    /**
     * Stores the action and the product infos; shoppingListId may be null and is not kept in any
     * field.
     */
    public TogglePromotionOnShoppingListEvent(@NonNull ShoppingListAction action,
                                              @NonNull HasProductInfos productInfos,
                                              Long shoppingListId) {
        this.productInfos = productInfos;
        this.action = action;

        if (shoppingListId != null) {
            shoppingListId.longValue();
        }
    }

    @NonNull
    public ShoppingListAction getAction() {
        return action;
    }

    @NonNull
    public HasProductInfos getProductInfos() {
        return productInfos;
    }
}
