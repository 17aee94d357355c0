/*
 * Coupon row that can be switched into an invalid state; ActivatedCouponsAdapter uses it for
 * expired and redeemed coupons. setInvalidState fades the content, pads the space under the
 * validity label, hides the add-to-wallet button when the layout has one, and shows the activated
 * label with the given text and colour.
 */
package de.ralmetra.app.android.wallet;

import de.ralmetra.app.android.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;

import de.ralmetra.app.android.coupon.CouponListItemView;

public class InvalidCouponListItemView extends CouponListItemView {

    @BindView(R.id.coupon_container)
    View couponContainer;
    @BindView(R.id.validity_label)
    View validityLabel;
    /**
     * Optional binding: layouts without this button leave the field null.
     */
    @Nullable
    @BindView(R.id.add_to_wallet_button)
    Button walletButton;

    public InvalidCouponListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInvalidState(@StringRes int resId, @ColorRes int colorId) {
        couponContainer.setAlpha(0.3f);
        // The padding is in pixels and replaces all four sides, so any left, top or right padding
        // is cleared.
        validityLabel.setPadding(0, 0, 0, 10);

        // Copied to a local so the null check and the call use the same reference.
        Button button = walletButton;
        if (button != null) {
            button.setVisibility(View.GONE);
        }

        showActivatedLabel(resId, colorId);
    }
}
