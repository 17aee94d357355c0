/*
 * A campaign list item that adds three views to CampaignListViewItem: an activated button, the
 * coupon container and an add-to-wallet button, which its view binding fills in.
 */
package de.ralmetra.app.android.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignListViewItem;
import de.ralmetra.app.android.view.RalmetraButton;

public class InvalidCampaignListViewItem extends CampaignListViewItem {

    @BindView(R.id.button_activated)
    RalmetraButton activatedButton;

    @BindView(R.id.coupon_container)
    View couponContainer;

    @BindView(R.id.add_to_wallet_button)
    RalmetraButton walletButton;

    /**
     * The three constructors pass straight to the parent, covering creation from code and
     * inflation from XML with or without a default style.
     */
    public InvalidCampaignListViewItem(Context context) {
        super(context);
    }

    public InvalidCampaignListViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvalidCampaignListViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
