/*
 * Shows one campaign in a list: it inflates the campaign layout into itself, binds its child
 * views, injects its dependencies, and then fills those views from a CampaignItem. Most of the
 * filling is handed to CouponBinder static helpers, while the status area is delegated to
 * CampaignStatusView. The three constructors all run initialize, so the views and the picasso
 * field are ready before bind is called.
 */
package de.ralmetra.app.android.campaign;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BaseCouponListViewItem;
import de.ralmetra.app.android.coupon.CouponBinder;
import de.ralmetra.app.android.coupon.CouponItem;

public class CampaignListViewItem extends BaseCouponListViewItem {

    @BindView(R.id.brandlogo_name)
    ImageView brandLogoImageView;

    @BindView(R.id.brandtext)
    TextView brandTextView;

    @BindView(R.id.callout_new_view)
    View callOutNewView;

    @BindView(R.id.campaign_image)
    ImageView campaignImageView;

    @BindView(R.id.campaign_title)
    TextView campaignTitleView;

    @BindView(R.id.campaign_status)
    CampaignStatusView campaignStatusView;

    @BindView(R.id.valid_until_text)
    TextView validUntilView;

    /**
     * Set by the injection in initialize, not by the constructors; bind relies on it for the brand
     * and campaign images.
     */
    @Inject
    Picasso picasso;

    public CampaignListViewItem(Context context) {
        super(context);
        initialize(context);
    }

    public CampaignListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public CampaignListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Inflating with this as the root attaches the layout to the item itself, and ButterKnife.bind
     * must come after inflation so the view ids exist to be found.
     */
    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.campaign_view, this);
        ButterKnife.bind(this, view);

        // inject dependencies such as the image loader
        android.support.a.a_2.w().inject(this);
    }

    /**
     * The item is cast to CampaignItem, so passing any other CouponItem type throws
     * ClassCastException.
     */
    @Override
    public final void bind(CouponItem couponItem) {
        CampaignItem campaignItem = (CampaignItem) couponItem;

        // title
        campaignTitleView.setText(campaignItem.getTitle());

        // valid until
        CouponBinder.bindValidUntil(getContext(), validUntilView, campaignItem);

        // brand name and brand logo
        TextView brandText = brandTextView;
        ImageView brandImageView = brandLogoImageView;
        Picasso imagePicasso = picasso;
        Resources resources = getResources();
        boolean isItemNew = campaignItem.isNew();
        // New campaigns use a separate dimension for the brand image height, so the logo size
        // changes with isNew.
        int height = isItemNew
                ? (int) resources.getDimension(R.dimen.campaign_list_item_brand_image_height_new)
                : (int) resources.getDimension(R.dimen.campaign_list_item_brand_image_height);

        CouponBinder.bindBrand(height, brandText, brandImageView, campaignItem, imagePicasso, 4);

        // campaign image
        int campaignImageHeight = (int) getResources()
                .getDimension(R.dimen.campaign_list_item_product_image_height);
        // The campaign image height comes from its own dimension resource, separate from the brand
        // logo height.
        CouponBinder.bindImage(campaignImageHeight, campaignItem, this.picasso, campaignImageView);

        // call out new view
        CouponBinder.bindCallOutNew(campaignItem, callOutNewView);

        // status view
        campaignStatusView.updateStatus(campaignItem);
    }

    @Override
    public final boolean isStatusVisible(CouponItem couponItem) {
        // Status visibility is decided by the status view, after the same cast to CampaignItem
        // used in bind.
        return campaignStatusView.isStatusVisible((CampaignItem) couponItem);
    }

    @Override
    public final void updateStatus(CouponItem couponItem) {
        // Lets the status area be refreshed without rebinding the title, images and other views.
        campaignStatusView.updateStatus((CampaignItem) couponItem);
    }
}
