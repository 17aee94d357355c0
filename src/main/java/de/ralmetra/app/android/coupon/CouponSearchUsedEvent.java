/*
 * Tracking event for a coupon search that carries the search text, the chosen category titles and
 * the result count. The constructor joins the localized titles of the categories into one
 * comma-separated string. getParams replaces a null or empty text or category string with a fixed
 * fallback label.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.firebase.FirebaseEvent;
import de.ralmetra.app.android.core.firebase.FirebaseEventNames;
import de.ralmetra.app.android.coupon.settings.CouponCategory;
import de.ralmetra.app.android.util.StringUtils;

import java.util.List;

public class CouponSearchUsedEvent implements FirebaseEvent {
    private String searchText;
    private String categoryNames;
    private int resultCount;

    public CouponSearchUsedEvent(Context context, String searchText, @NonNull List<CouponCategory> selectedCategories, int resultCount) {
        this.searchText = searchText;
        String categoryNames = "";
        // Example: categories titled A and B give "A,B", because the comma is skipped after the
        // last entry. An empty list leaves the string empty, which getParams then reports as the
        // all-coupons label.
        for (int i = 0; i < selectedCategories.size(); i++) {
            CouponCategory couponCategory = selectedCategories.get(i);
            categoryNames += context.getString(couponCategory.titleRes);
            if (i < selectedCategories.size() - 1) {
                categoryNames += ",";
            }
        }
        this.categoryNames = categoryNames;
        this.resultCount = resultCount;
    }

    @NonNull
    @Override
    public Bundle getParams() {
        Bundle params = new Bundle();
        // Null and empty values fall back to fixed labels, so the text and categories params are
        // never empty.
        params.putString("text", StringUtils.isNullOrEmpty(searchText) ? "leer" : searchText);
        params.putString("categories", StringUtils.isNullOrEmpty(categoryNames) ? "Alle Coupons" : categoryNames);
        params.putInt("numberOfSearchResults", resultCount);
        return params;
    }

    @Override
    public String getName() {
        return FirebaseEventNames.getName(this);
    }
}
