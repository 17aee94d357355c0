package de.ralmetra.app.android.ui.promotion;

/**
 * Event carrying the shopping list action that a toggle produced.
 */
public class TogglePromotionOnShoppingListEvent {

    public final ShoppingListAction action;

    public TogglePromotionOnShoppingListEvent (ShoppingListAction action) {
        this.action = action;
    }

    public final ShoppingListAction getAction() {
        return action;
    }

    public static class Trigger {}
}
