/*
 * Extends the parent item's binding: the parent constructor binds the inherited views, then this
 * one looks up the three extra views, and unbind() clears them after the parent has run.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignListViewItem_ViewBinding;
import de.ralmetra.app.android.view.RalmetraButton;

public class InvalidCampaignListViewItem_ViewBinding<T extends InvalidCampaignListViewItem>
        extends CampaignListViewItem_ViewBinding<T> {

    public InvalidCampaignListViewItem_ViewBinding(T target, View source) {
        super(target, source);

        // The typed lookup throws if the view is missing or is not a RalmetraButton.
        target.activatedButton = Utils.findRequiredViewAsType(source, R.id.button_activated,
                "field 'activatedButton'", RalmetraButton.class);
        target.couponContainer = Utils.findRequiredView(source, R.id.coupon_container,
                "field 'couponContainer'");
        target.walletButton = Utils.findRequiredViewAsType(source, R.id.add_to_wallet_button,
                "field 'walletButton'", RalmetraButton.class);
    }

    @Override
    public final void unbind() {
        // Read into a local before super.unbind() so the fields can still be cleared if the parent
        // resets this.target.
        InvalidCampaignListViewItem target = (InvalidCampaignListViewItem) this.target;
        super.unbind();

        target.activatedButton = null;
        target.couponContainer = null;
        target.walletButton = null;
    }
}
