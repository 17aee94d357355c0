/*
 * Fixed set of eight coupon filter categories, each pairing an app-side id with a list of API
 * category ids and a string resource for its title; the settings screen stores selected categories
 * by the app-side id.
 */
package de.ralmetra.app.android.coupon.settings;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A {@link CouponCategory} is used as a filter within this app to present only the relevant coupons to the user.
 */
public enum CouponCategory {

    MAKE_UP(1, Collections.singletonList(15), R.string.coupons_settings_category_title_make_up),
    PFLEGE_DUFT(2, Collections.singletonList(1), R.string.coupons_settings_category_title_pflege_duft),
    /**
     * BABY_KIND is the only category mapped to several API ids, so selecting it covers seven of
     * them at once.
     */
    BABY_KIND(3, Arrays.asList(2, 3, 10, 11, 12, 13, 14), R.string.coupons_settings_category_title_baby_kind),
    HAUSHALT(4, Collections.singletonList(6), R.string.coupons_settings_category_title_haushalt),
    ERNAEHRUNG(5, Collections.singletonList(5), R.string.coupons_settings_category_title_ernaehrung),
    GESUNDHEIT(6, Collections.singletonList(4), R.string.coupons_settings_category_title_gesundheit),
    TIER(7, Collections.singletonList(17), R.string.coupons_settings_category_title_tier),
    MAENNER(8, Collections.singletonList(16), R.string.coupons_settings_category_title_maenner);

    /**
     * App-side ids run from 1 to 8 without gaps; the settings presenter keeps them as decimal
     * strings, so MAKE_UP is stored as "1".
     */
    public int categoryId;
    /**
     * Built with singletonList or Arrays.asList, so none of these lists can grow or shrink.
     */
    public List<Integer> apiCategoryIds;
    @StringRes
    public int titleRes;

    CouponCategory(int categoryId, List<Integer> apiCategoryIds, int titleRes) {
        this.categoryId = categoryId;
        this.titleRes = titleRes;
        this.apiCategoryIds = apiCategoryIds;
    }

    @Nullable
    public static CouponCategory fromId(int id) {
        // Linear search over all constants by categoryId; an id with no match, such as 0 or 9,
        // returns null, so callers must check the result.
        for (CouponCategory category : CouponCategory.values()) {
            if (category.categoryId == id) {
                return category;
            }
        }
        return null;
    }
}
