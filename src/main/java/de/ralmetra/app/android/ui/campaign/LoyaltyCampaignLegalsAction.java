/*
 * Kotlin no-argument function that subscribes the user to a loyalty campaign through the adapter's
 * control. invoke reads the control when it is called, not at construction. It treats the stored
 * item as a loyalty item and gathers that item's non-null legals. It then passes the subscription
 * id, the legals and an object built from the view holder and the item to subscribeToCampaign, and
 * returns Unit.
 */
package de.ralmetra.app.android.ui.campaign;

import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class LoyaltyCampaignLegalsAction implements Function0 {
    public final CampaignsAdapter adapter;
    public final BaseCampaignListItem item;
    public final CampaignsAdapter.LoyaltyCampaignViewHolder viewHolder;

    public LoyaltyCampaignLegalsAction(CampaignsAdapter campaignsAdapter, BaseCampaignListItem baseCampaignListItem, CampaignsAdapter.LoyaltyCampaignViewHolder loyaltyCampaignViewHolder) {
        this.adapter = campaignsAdapter;
        this.item = baseCampaignListItem;
        this.viewHolder = loyaltyCampaignViewHolder;
    }

    @Override
    public final Object invoke() {
        CampaignsAdapter.Control control = this.adapter.getControl();
        BaseCampaignListItem baseCampaignListItem = this.item;
        // The cast throws ClassCastException if the stored item is any other BaseCampaignListItem
        // subtype, so this action must only be built for loyalty items.
        BaseCampaignListItem.LoyaltyCampaignListItem loyaltyItem = (BaseCampaignListItem.LoyaltyCampaignListItem) baseCampaignListItem;
        // The subscription id, not any other id, is what subscribeToCampaign receives as its
        // campaign id.
        long campaignId = loyaltyItem.getSubscriptionId();
        // Primary legals come first and secondary second, and subscribeToCampaign receives them in
        // that order (a missing one is left out).
        List<Legals> legals = new ArrayList<>();
        if (loyaltyItem.getPrimaryLegals() != null) legals.add(loyaltyItem.getPrimaryLegals());
        if (loyaltyItem.getSecondaryLegals() != null) legals.add(loyaltyItem.getSecondaryLegals());
        // The third argument is built from the constant 2, the view holder and the uncast item,
        // and is created anew on each invoke.
        control.subscribeToCampaign(campaignId, legals, new com.urbanairship.permission.d(2, this.viewHolder, baseCampaignListItem));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
