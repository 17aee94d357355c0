/*
 * Campaign row drawn in an expired state. After the normal campaign binding, it fades the content,
 * hides the add-to-wallet button and turns the activated button into a plain label showing the
 * expired text in the dark font colour. The three views it changes are set by ButterKnife
 * bindings.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignListItemView;
import de.ralmetra.app.android.coupon.CouponDisplayModel;

import org.jetbrains.annotations.NotNull;

public class InvalidCampaignListItemView extends CampaignListItemView {

    @BindView(R.id.button_activated)
    Button activatedButton;
    @BindView(R.id.coupon_container)
    View couponContainer;
    @BindView(R.id.add_to_wallet_button)
    Button walletButton;

    public InvalidCampaignListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bind(@NotNull CouponDisplayModel model) {
        // The base bind runs first, so the changes below override whatever it set on the same
        // views.
        super.bind(model);

        couponContainer.setAlpha(0.3f);
        walletButton.setVisibility(View.INVISIBLE);
        activatedButton.setVisibility(View.VISIBLE);
        activatedButton.setText(R.string.expired_campaign);
        activatedButton.setTextColor(ContextCompat.getColor(
                getContext(),
                R.color.font_dark));
        // With no background and the default typeface, the button looks like plain text rather
        // than a button.
        activatedButton.setBackground(null);
        activatedButton.setTypeface(Typeface.DEFAULT);
    }
}
