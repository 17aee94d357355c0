/*
 * Wraps a map from string keys to lists of shopping-list entries as one update payload, and logs
 * the map at debug level through Timber when it is built.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ShoppingListUpdates {

    private final Map<String, List<ShoppingListUpdateObject>> updates;

    public ShoppingListUpdates(@NonNull final Map<String, List<ShoppingListUpdateObject>> updates) {
        Timber.d("Sync shopping list modify: %s", updates);
        // The map is kept by reference, so later changes made by the caller show up in getUpdates.
        this.updates = updates;
    }

    public Map<String, List<ShoppingListUpdateObject>> getUpdates() {
        return updates;
    }
}
