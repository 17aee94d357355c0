/*
 * ButterKnife binding for InvalidCampaignListItemView. It lets the campaign binding wire the base
 * fields first, then looks up the activated button, the coupon container and the add-to-wallet
 * button. All three are required, so a missing view or a wrong type throws with a message naming
 * the field. unbind nulls these three fields and then hands over to the parent's unbind.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignListItemView_ViewBinding;

public class InvalidCampaignListItemView_ViewBinding extends CampaignListItemView_ViewBinding {
    private InvalidCampaignListItemView target;

    @UiThread
    public InvalidCampaignListItemView_ViewBinding(InvalidCampaignListItemView target, View source) {
        // super runs first so the base fields are set before this class's own fields.
        super(target, source);

        this.target = target;

        target.activatedButton = Utils.castView(Utils.findRequiredView(source, R.id.button_activated, "field 'activatedButton'"), R.id.button_activated, "field 'activatedButton'", Button.class);
        target.couponContainer = Utils.findRequiredView(source, R.id.coupon_container, "field 'couponContainer'");
        target.walletButton = Utils.castView(Utils.findRequiredView(source, R.id.add_to_wallet_button, "field 'walletButton'"), R.id.add_to_wallet_button, "field 'walletButton'", Button.class);
    }

    @Override
    public void unbind() {
        InvalidCampaignListItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activatedButton = null;
        target.couponContainer = null;
        target.walletButton = null;

        // The subclass fields are cleared before the parent's, the reverse of the order used when
        // binding.
        super.unbind();
    }
}
