/*
 * Container that, once inflated from XML, fills itself with one list item per coupon category, in
 * CouponCategory declaration order.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import de.ralmetra.app.android.R;

public class CouponsSettingsCategoriesView extends LinearLayout {

    public CouponsSettingsCategoriesView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // One list item per category, with a divider between neighbouring items
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        // The flag stays false until the first item is added, so a separator goes before every
        // item but the first; 3 categories give item, separator, item, separator, item.
        boolean first = false;
        for (CouponCategory category : CouponCategory.values()) {
            if (first) {
                layoutInflater.inflate(R.layout.coupons_settings_category_separator_view, this, true);
            }
            // The item is inflated without attaching, so inflate returns the item itself for the
            // cast; it is added by hand after its category is set.
            CouponsSettingsCategoryListItemView listItemView =
                    (CouponsSettingsCategoryListItemView) layoutInflater.inflate(R.layout.coupons_settings_category_list_item_view, this, false);
            listItemView.setCategory(category);
            addView(listItemView);
            first = true;
        }
    }
}
