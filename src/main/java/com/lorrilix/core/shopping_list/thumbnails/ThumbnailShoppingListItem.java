/*
 * Pairs a shopping-list entry with a mutable highlight state that starts as NONE. The view model
 * sets the state whenever it rebuilds or re-highlights the list, and the adapter reads it when
 * binding or animating rows.
 */
package com.lorrilix.core.shopping_list.thumbnails;

import com.lorrilix.core.shopping_list.UIShoppingListItem;

public class ThumbnailShoppingListItem {
    private final UIShoppingListItem mShoppingListItem;
    private HighlightState mHighlightState;

    public ThumbnailShoppingListItem(UIShoppingListItem shoppingListItem) {
        mShoppingListItem = shoppingListItem;
        mHighlightState = HighlightState.NONE;
    }

    public HighlightState getHighlightState() {
        return mHighlightState;
    }

    public UIShoppingListItem getShoppingListItem() {
        return mShoppingListItem;
    }

    public void setHighlightState(HighlightState highlightState) {
        mHighlightState = highlightState;
    }

    public enum HighlightState {
        NONE, DEEMPHASIZED, HIGHLIGHTED
    }
}
