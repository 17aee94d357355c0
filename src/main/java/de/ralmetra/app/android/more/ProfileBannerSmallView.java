/*
 * A compact profile banner showing redeemed coupons and the saved amount. The rest of its content
 * depends on which account kind AccountManager reports for the profile. One branch shows a
 * registration prompt and hides the babyworld section. The other hides the prompt and shows that
 * section, with text chosen by the profile's babywelt flag. Tapping the detail button posts a
 * ProfileDetailsClickedEvent on the default EventBus.
 */
package de.ralmetra.app.android.more;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.core.event.ProfileDetailsClickedEvent;
import de.ralmetra.app.dao.model.UserProfile;
import de.ralmetra.app.android.R;

public class ProfileBannerSmallView extends LinearLayout {

    @BindView(R.id.amount_saved)
    TextView amountSaved;

    @BindView(R.id.redeemed_coupons)
    TextView redeemedCoupons;

    @BindView(R.id.show_detail_view_button)
    TextView showDetailViewButton;

    @BindView(R.id.register_info)
    TextView registerInfo;

    @BindView(R.id.emil_register)
    View emilRegister;

    @BindView(R.id.babyworld_layout)
    View babyworldLayout;

    @BindView(R.id.babyworld_info)
    TextView babyworldInfo;

    @BindView(R.id.redeem_coupons_text)
    TextView redeemCouponsText;

    public ProfileBannerSmallView(Context context) {
        super(context);
        init();
    }

    public ProfileBannerSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileBannerSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(2130903135, this));
    }

    /**
     * A null profile leaves every view as it was, including visibility set by an earlier call.
     */
    public void updateView(UserProfile newUserProfile) {
        if (newUserProfile != null) {
            int couponAmount = newUserProfile.getRedeemedCoupons();
            redeemedCoupons.setText(String.valueOf(couponAmount));
            // The plural form is chosen from the same couponAmount shown as a number just above.
            redeemCouponsText.setText(getResources().getQuantityText(2131558411, couponAmount));
            amountSaved.setText(String.format(getContext().getString(2131099770), newUserProfile.getAmountSaved()));

            // isAAccount is tested first, so a profile for which both checks hold takes this
            // branch.
            if (AccountManager.isAAccount(newUserProfile)) {
                // Clearing the drawables removes an icon left by an earlier B-account update,
                // because the view keeps its state between updateView calls.
                showDetailViewButton.setCompoundDrawables(null, null, null, null);
                showDetailViewButton.setText(getResources().getString(2131099991));
                registerInfo.setVisibility(VISIBLE);
                emilRegister.setVisibility(VISIBLE);
                babyworldLayout.setVisibility(GONE);
            } else {
                // Both branches set the visibility of registerInfo, emilRegister and
                // babyworldLayout, so switching account kind fully flips the layout.
                registerInfo.setVisibility(GONE);
                emilRegister.setVisibility(GONE);
                babyworldLayout.setVisibility(VISIBLE);

                if (AccountManager.isBAccount(newUserProfile)) {
                    // Intrinsic bounds size the icon from the drawable itself. The zeros leave the
                    // top, right and bottom slots without a drawable.
                    showDetailViewButton.setCompoundDrawablesWithIntrinsicBounds(2130837716, 0, 0, 0);
                    showDetailViewButton.setText(getResources().getString(2131099931));
                } else {
                    showDetailViewButton.setCompoundDrawables(null, null, null, null);
                    showDetailViewButton.setText(getResources().getString(2131099930));
                }

                if (newUserProfile.getIsBabyweltUser()) {
                    babyworldInfo.setText(getResources().getString(2131099968));
                } else {
                    babyworldInfo.setText(getResources().getString(2131099965));
                }
            }
        }
    }

    @OnClick(R.id.show_detail_view_button)
    public void onProfileDetailsClicked() {
        // Posts to the default EventBus directly, so any subscriber registered there receives the
        // click, whether or not this view is.
        EventBus.getDefault().post(new ProfileDetailsClickedEvent());
    }
}
