/*
 * Read-only view of a shopping list position for display: id, title, quantity, optional product
 * infos and two coupon flags.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface BasicPositionDisplay {

    @Nullable
    HasProductInfos getProductInfos();

    boolean hasCoupons();

    int getQuantity();

    boolean hasActivatedCoupon();

    long getId();

    @NonNull
    String getTitle();
}
