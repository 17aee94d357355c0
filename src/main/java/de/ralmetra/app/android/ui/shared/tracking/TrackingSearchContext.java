/*
 * Enumerates five search contexts, each paired with a fixed string used when reporting that
 * context for tracking.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import org.jetbrains.annotations.NotNull;

public enum TrackingSearchContext {
    EANS_DEEPLINK("eansDeeplink"),
    SEARCH("search"),
    SHOPPING("shopping"),
    COUPONS("coupons"),
    CATALOG("catalog");

    /**
     * Set once in the constructor and never null for the listed constants.
     */
    private final String trackingName;

    TrackingSearchContext(String trackingName) {
        this.trackingName = trackingName;
    }

    @NotNull
    public final String getTrackingName() {
        return trackingName;
    }
}
