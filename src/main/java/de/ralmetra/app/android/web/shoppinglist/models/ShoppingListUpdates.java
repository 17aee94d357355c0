/*
 * Request body for pushUpdates: a map from a string key to that key's list of
 * ShoppingListUpdateObject entries, stored as the same map that was passed in.
 */
package de.ralmetra.app.android.web.shoppinglist.models;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public class ShoppingListUpdates {
    private final Map<String, List<ShoppingListUpdateObject>> updates;

    public ShoppingListUpdates(@NonNull Map<String, List<ShoppingListUpdateObject>> updates) {
        this.updates = updates;
    }

    public Map<String, List<ShoppingListUpdateObject>> getUpdates() {
        return this.updates;
    }
}
