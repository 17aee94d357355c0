/*
 * Contract for items that expose a non-null EAN and name.
 */
package de.ralmetra.app.android.ui.shared.tracking;

import org.jetbrains.annotations.NotNull;

public interface CouponTrackable {
    @NotNull String getEan();
    @NotNull String getName();
}
