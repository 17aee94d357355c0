/*
 * Shows one row of the campaign list, built on the shared coupon list item view. The constructor
 * inflates its layout into itself, binds the child views and then injects Picasso. bind fills the
 * title, validity, brand and product images, new badge, Babyworld icon and status view from a
 * CampaignDisplayModel, while updateModel refreshes only the status view. Each model passed in is
 * cast to CampaignDisplayModel, so any other CouponDisplayModel type fails with a
 * ClassCastException.
 */
package de.ralmetra.app.android.campaign;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.coupon.BaseCouponListItemView;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsDisplayController;

import javax.inject.Inject;

import me.grantland.widget.AutofitTextView;

import org.jetbrains.annotations.NotNull;

public class CampaignListItemView extends BaseCouponListItemView {
    @Inject
    Picasso picasso;

    @BindView(R.id.campaign_status)
    CampaignStatusView campaignStatusView;
    @BindView(R.id.campaign_title)
    TextView campaignTitleView;
    @BindView(R.id.brandtext)
    TextView brandTextView;
    @BindView(R.id.valid_until_text)
    AutofitTextView validUntilView;
    @BindView(R.id.brandlogo_name)
    ImageView brandLogoImageView;
    @BindView(R.id.campaign_image)
    ImageView campaignImageView;
    @BindView(R.id.callout_new_view)
    View callOutNewView;
    @BindView(R.id.babyworld_icon)
    ImageView babyworldIcon;

    public CampaignListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout to the view. ButterKnife then looks
        // up the ids in the inflated tree, so the annotated fields are set only after this line.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.campaign_view, this));
        // Runs after binding. The picasso field stays null until this call returns.
        Injector.getAppComponent().injectCampaignListItemView(this);
    }

    @Override
    public void setState(boolean enabled, boolean activated) {

    }

    @Override
    public boolean isApplicable(CouponDisplayModel item) {
        // Delegates to the status view: the row counts as applicable when that view reports open
        // bonus coupons for the model.
        return campaignStatusView.openBonusCoupons((CampaignDisplayModel) item);
    }

    @Override
    public void bind(@NotNull final CouponDisplayModel couponDisplayModel) {
        final CampaignDisplayModel campaignDisplayModel = (CampaignDisplayModel) couponDisplayModel;
        campaignTitleView.setText(campaignDisplayModel.getTitle());
        CouponsDisplayController.bindValidity(getContext(), validUntilView, campaignDisplayModel, false, true);
        // The height depends on state: a model that is new and not yet seen uses the _new
        // dimension, and any other model uses the regular one. getDimension returns a float in
        // pixels, and the int cast truncates it, so 48.6 becomes 48.
        CouponsDisplayController.bindBrandImage(
                (int) (campaignDisplayModel.isNew() && !campaignDisplayModel.isHasBeenSeen() ?
                        getResources().getDimension(R.dimen.campaign_list_item_brand_image_height_new) :
                        getResources().getDimension(R.dimen.campaign_list_item_brand_image_height)),
                brandTextView, brandLogoImageView, campaignDisplayModel, picasso, 4);
        CouponsDisplayController
                .bindProductImage((int) getResources().getDimension(R.dimen.campaign_list_item_product_image_height),
                        campaignDisplayModel, picasso, campaignImageView);
        CouponsDisplayController.bindNewBadge(campaignDisplayModel, callOutNewView);

        // Both branches set visibility explicitly, so a view bound again with another model does
        // not keep the icon state from the previous bind.
        if (campaignDisplayModel.isBabyworldCoupon()) {
            babyworldIcon.setVisibility(VISIBLE);
        } else {
            babyworldIcon.setVisibility(GONE);
        }

        campaignStatusView.bindModel(campaignDisplayModel);
    }

    @Override
    public void updateModel(CouponDisplayModel model) {
        // Lighter than bind: the title, images and badge keep whatever the last bind set.
        campaignStatusView.bindModel((CampaignDisplayModel) model);
    }
}
