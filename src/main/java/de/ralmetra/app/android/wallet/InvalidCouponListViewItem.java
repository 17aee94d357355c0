/*
 * A coupon list item with the same three extra views as the campaign variant. It adds
 * showActivatedState(), which switches the item into an activated look.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.CouponListViewItem;
import de.ralmetra.app.android.view.RalmetraButton;

public class InvalidCouponListViewItem extends CouponListViewItem {

    @BindView(R.id.button_activated)
    RalmetraButton activatedButton;

    @BindView(R.id.coupon_container)
    View couponContainer;

    @BindView(R.id.add_to_wallet_button)
    RalmetraButton walletButton;

    public InvalidCouponListViewItem(Context context) {
        super(context);
    }

    public InvalidCouponListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvalidCouponListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Dims the coupon container to 30% opacity, swaps the wallet button for the activated button,
     * and sets that button's text and color from the given resource ids. The views must already be
     * bound, and colorResId is resolved against the item's own context.
     */
    public final void showActivatedState(int messageResId, int colorResId) {
        couponContainer.setAlpha(0.3F);
        walletButton.setVisibility(View.GONE);
        activatedButton.setVisibility(View.VISIBLE);
        activatedButton.setText(messageResId);
        activatedButton.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
