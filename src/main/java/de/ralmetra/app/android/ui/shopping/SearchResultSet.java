package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.models.shopping.ShoppingList;

/**
 * Describes what is contained in a search result and which position origin it maps to.
 */
public enum SearchResultSet {
    /**
     * Each constant maps to exactly one Origin fixed at construction. getOrigin returns that value
     * unchanged.
     */
    INPUT(ShoppingList.Position.Origin.INPUT),
    GROUP_PROPOSALS(ShoppingList.Position.Origin.GROUP_PROPOSAL),
    PRODUCT_PROPOSALS(ShoppingList.Position.Origin.PRODUCT_PROPOSAL),
    HISTORY(ShoppingList.Position.Origin.HISTORY);

    private ShoppingList.Position.Origin origin;

    SearchResultSet(final ShoppingList.Position.Origin origin) {
        this.origin = origin;
    }

    public final ShoppingList.Position.Origin getOrigin() {
        return origin;
    }

}
