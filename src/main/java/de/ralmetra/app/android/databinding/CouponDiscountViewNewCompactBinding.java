/*
 * Inflates the coupon_discount_view_new_compact layout into a DiscountViewNew, attaches it there,
 * and exposes its RelativeLayout root plus two required TextViews. There is no bind method.
 * inflate does the lookups itself and throws a NullPointerException naming the first missing ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.DiscountViewNew;

public final class CouponDiscountViewNewCompactBinding implements ViewBinding {
    /**
     * Holds the same object as root, because the factory passes the inflated RelativeLayout for
     * both.
     */
    public final RelativeLayout container;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final RelativeLayout root;

    public CouponDiscountViewNewCompactBinding(RelativeLayout relativeLayout, RelativeLayout containerLayout, TextView primaryTextView, TextView secondaryTextView) {
        this.root = relativeLayout;
        this.container = containerLayout;
        this.primaryText = primaryTextView;
        this.secondaryText = secondaryTextView;
    }

    public static CouponDiscountViewNewCompactBinding inflate(LayoutInflater layoutInflater, DiscountViewNew discountViewNew) {
        View inflate = layoutInflater.inflate(R.layout.coupon_discount_view_new_compact, discountViewNew, false);
        // The view is attached before the lookups. If either TextView is missing, the exception is
        // thrown with the inflated layout already added to discountViewNew.
        discountViewNew.addView(inflate);
        RelativeLayout relativeLayout = (RelativeLayout) inflate;
        // i tracks the ID being checked, so the message at the throw names the view that was not
        // found. If the primary text is found but the secondary is not, i has already moved to the
        // secondary ID.
        int i = R.id.coupon_discount_view_new_compact_primary_text;
        TextView primaryTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.coupon_discount_view_new_compact_primary_text);
        if (primaryTextView != null) {
            i = R.id.coupon_discount_view_new_compact_secondary_text;
            TextView secondaryTextView = (TextView) ViewBindings.findChildViewById(inflate, R.id.coupon_discount_view_new_compact_secondary_text);
            if (secondaryTextView != null) {
                return new CouponDiscountViewNewCompactBinding(relativeLayout, relativeLayout, primaryTextView, secondaryTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
