/*
 * Copies the values of chosen keys from an optional Android Bundle into a map that keeps the keys
 * in request order.
 */
package de.ralmetra.app.android.ui.shared;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A scope to build View Models and calculate extras.
 */
public final class ViewModelBuilderScope {

    /**
     * Extracts values from a bundle.
     */
    @NotNull
    public final Map<String, Object> extractValues(@Nullable Bundle bundle, @NotNull String... keys) {
        Map<String, Object> values;
        // A null bundle yields an empty map rather than null.
        if (bundle == null) {
            values = MapsKt.emptyMap();
        } else {
            // Sizes the map from the key count but never below 16, so short key lists get the
            // usual default capacity.
            int capacity = MapsKt.mapCapacity(keys.length);
            values = new LinkedHashMap<>(
                    capacity < 16 ? 16 : capacity
            );
            for (String key : keys) {
                // Every requested key is stored even if the bundle lacks it, in which case its
                // value is null.
                values.put(key, bundle.get(key));
            }
        }
        return values;
    }
}
