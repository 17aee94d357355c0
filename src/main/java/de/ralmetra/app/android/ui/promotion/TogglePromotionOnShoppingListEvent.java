package de.ralmetra.app.android.ui.promotion;

import androidx.annotation.Nullable;

/**
 * Event carrying the shopping list action that a toggle produced, with the EAN of the product
 * when the poster knows it (the lists flip that product's row).
 */
public class TogglePromotionOnShoppingListEvent {

    public final ShoppingListAction action;

    @Nullable
    public final String ean;

    public TogglePromotionOnShoppingListEvent (ShoppingListAction action, @Nullable String ean) {
        this.action = action;
        this.ean = ean;
    }

    public final ShoppingListAction getAction() {
        return action;
    }

    @Nullable
    public final String getEan() {
        return ean;
    }

    public static class Trigger {}
}
