/*
 * Finds each view CampaignListViewItem marks with @BindView in the inflated layout and stores it
 * in the matching field, after the base binding has set the add-to-wallet button. unbind clears
 * those fields again so the item no longer holds references to them.
 */
package de.ralmetra.app.android.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.coupon.BaseCouponListViewItem_ViewBinding;

public class CampaignListViewItem_ViewBinding<T extends CampaignListViewItem> extends BaseCouponListViewItem_ViewBinding<T> {
    public CampaignListViewItem_ViewBinding(T target, View source) {
        // The base constructor stores the target and binds the shared add-to-wallet button before
        // these lookups.
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view is not of the requested
        // class; the quoted field name goes into that error message.
        target.brandLogoImageView = Utils.findRequiredViewAsType(source, R.id.brandlogo_name, "field 'brandLogoImageView'", ImageView.class);
        target.brandTextView = Utils.findRequiredViewAsType(source, R.id.brandtext, "field 'brandTextView'", TextView.class);
        // Looked up without a type check because the field is a plain View.
        target.callOutNewView = Utils.findRequiredView(source, R.id.callout_new_view, "field 'callOutNewView'");
        target.campaignImageView = Utils.findRequiredViewAsType(source, R.id.campaign_image, "field 'campaignImageView'", ImageView.class);
        target.campaignStatusView = Utils.findRequiredViewAsType(source, R.id.campaign_status, "field 'campaignStatusView'", CampaignStatusView.class);
        target.campaignTitleView = Utils.findRequiredViewAsType(source, R.id.campaign_title, "field 'campaignTitleView'", TextView.class);
        target.validUntilView = Utils.findRequiredViewAsType(source, R.id.valid_until_text, "field 'validUntilView'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied first because super.unbind sets this.target to null, and it throws
        // if called a second time.
        CampaignListViewItem target = this.target;
        super.unbind();

        target.brandLogoImageView = null;
        target.brandTextView = null;
        target.callOutNewView = null;
        target.campaignImageView = null;
        target.campaignStatusView = null;
        target.campaignTitleView = null;
        target.validUntilView = null;
    }
}
