/*
 * One history row for the adapter. Its view type 3 sets it apart from the headline (2), the clear
 * button (5) and the fallback (7), and its quantity is always 1, so a diff never sees a quantity
 * change on a history row.
 */
package de.ralmetra.app.android.shopping;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.Coupon;

import java.util.List;

public class ShoppingHistoryItemDisplay extends BasicPositionItemDisplay {

    public ShoppingHistoryItemDisplay(final long recordId,
                                      @NonNull final String title,
                                      @Nullable final HasProductInfos productInfos,
                                      @Nullable final List<Coupon> coupons) {
        super(recordId, title, productInfos, coupons);
    }

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public int getQuantity() {
        return 1;
    }
}
