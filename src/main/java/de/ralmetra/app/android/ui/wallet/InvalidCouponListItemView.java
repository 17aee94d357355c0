/*
 * Coupon row view that can be switched into a greyed-out state carrying a text label.
 */
package de.ralmetra.app.android.ui.wallet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.ui.coupon.CouponListItemView;

public class InvalidCouponListItemView extends CouponListItemView {

    public InvalidCouponListItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // Dims the coupon, hides its action views and shows the given text instead.
    public final void showInvalidState(@StringRes int textResId) {
        // Alpha 0.3 leaves the description at 30 % opacity. This view is not null-checked, so the
        // bindings must provide it.
        getBindings().getCouponDescription().setAlpha(.3f);

        // The button container and toggle icon may be absent from the bindings and are hidden only
        // when present.
        if (getBindings().getButtonContainer() != null) {
            getBindings().getButtonContainer().setVisibility(GONE);
        }

        if (getBindings().getBabyworldCouponToggleIcon() != null) {
            getBindings().getBabyworldCouponToggleIcon().setVisibility(GONE);
        }

        getBindings().getInfoBar().setVisibility(VISIBLE);
        getBindings().getInfoBar().setText(textResId);
    }
}
