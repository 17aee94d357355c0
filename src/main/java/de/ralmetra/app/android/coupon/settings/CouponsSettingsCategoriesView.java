/*
 * Linear layout that fills itself with one row per coupon category once inflated, putting a
 * separator between neighbouring rows; each row is given its category here but not yet bound to a
 * presenter.
 */
package de.ralmetra.app.android.coupon.settings;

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

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Set after the first row, so separators go only between rows: eight categories yield
        // eight rows and seven separators.
        boolean hasAddedView = false;
        for (CouponCategory category : CouponCategory.values()) {
            if (hasAddedView) {
                // attachToRoot true adds the separator straight to this layout.
                inflater.inflate(R.layout.coupons_settings_category_separator_view, this, true);
            }
            // Inflated without attaching so setCategory can run before addView.
            CouponsSettingsCategoryListItemView view = (CouponsSettingsCategoryListItemView) inflater.inflate(R.layout.coupons_settings_category_list_item_view_legacy, this, false);
            view.setCategory(category);
            addView(view);
            hasAddedView = true;
        }
    }
}
