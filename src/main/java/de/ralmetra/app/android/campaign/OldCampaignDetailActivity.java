/*
 * Detail screen for one campaign, built on the shared coupon detail activity. createIntent packs a
 * coupon id and a button flag. onCreate injects dependencies, binds views, and finishes when no
 * coupon id was passed. getCouponObservable loads the coupon by that id and maps it to a
 * CampaignDisplayModel, which showCoupon and handleBonusAction cast back after the base class has
 * done its binding.
 */
package de.ralmetra.app.android.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.BaseCouponDetailActivity;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.promotion.ProductSliderDisplayModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class OldCampaignDetailActivity extends BaseCouponDetailActivity {

    @BindView(R.id.babyworld_icon)
    ImageView babyworldLogo;

    @BindView(R.id.callout_new_view)
    TextView callOutNewView;

    @BindView(R.id.campaign_status)
    CampaignStatusView campaignStatusView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The "coupon id" key must match the one read in onCreate and getCouponObservable; "show
     * button" is not read in this class.
     */
    public static Intent createIntent(Context context, String couponId, boolean showActionButton) {
        Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.campaign.campaigndetails");
        intent.putExtra("coupon id", couponId);
        intent.putExtra("show button", showActionButton);
        return intent;
    }

    /**
     * Always false for a detail screen, as in CouponDetailActivity.
     */
    @Override
    public boolean isCouponAvailable() {
        return false;
    }

    @Override
    public void refreshCoupon() {
        // Re-renders from the couponDisplayModel and sliderModel already held by the base class,
        // without loading again.
        showCoupon(couponDisplayModel, sliderModel);
    }

    public boolean handleBonusAction() {
        // The cast holds because getCouponObservable maps every coupon through
        // CampaignDisplayController.toDisplayModel.
        return campaignStatusView.openBonusCoupons((CampaignDisplayModel) couponDisplayModel);
    }

    @Override
    protected Observable<CouponDisplayModel> getCouponObservable() {
        // Looks up the coupon by the id from the intent, unwraps the Optional and converts the
        // result to a campaign display model.
        return couponManager
                .getCoupon(getIntent().getStringExtra("coupon id"))
                .map(Optional::get)
                .map(CampaignDisplayController::toDisplayModel);
    }

    @Override
    public void showCoupon(@NotNull CouponDisplayModel coupon, @NonNull ProductSliderDisplayModel slider) {
        // Base binding runs first, so the campaign-specific views are set on top of it.
        super.showCoupon(coupon, slider);
        CampaignDisplayModel campaignModel = (CampaignDisplayModel) coupon;

        campaignStatusView.bindModel(campaignModel);
        CouponsDisplayController.bindNewBadge(campaignModel, callOutNewView);

        final ImageView logoView = babyworldLogo;
        if (logoView != null) {
            // The logo is shown only for babyworld campaigns.
            if (campaignModel.isBabyworldCoupon()) {
                logoView.setVisibility(View.VISIBLE);
            } else {
                logoView.setVisibility(View.GONE);
            }
        }

        updateButtonVisibility();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitleRes(R.string.campaign_detail_header);

        // Injection and binding happen before the extra check, so a missing id still finishes the
        // activity only after super.onCreate has run.
        Injector.getAppComponent().injectOldCampaignDetailActivity(this);
        ButterKnife.bind(this, getWindow().getDecorView());

        if (!getIntent().hasExtra("coupon id")) {
            // finish does not leave onCreate; the method simply ends after this call.
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.old_campaign_detail_activity;
    }

    @Override
    protected int getDimenResId() {
        return R.dimen.campaign_detail_activity_product_image_height;
    }

}
