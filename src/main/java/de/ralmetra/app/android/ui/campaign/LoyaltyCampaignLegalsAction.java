package de.ralmetra.app.android.ui.campaign;

import de.ralmetra.app.android.models.legals.Legals;
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

/**
 * Callback that subscribes the item's loyalty campaign, passing both of its legal texts and a
 * follow-up bound to this view holder and item.
 */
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
        int i = CampaignsAdapter.LoyaltyCampaignViewHolder.DEFAULT_POSITION;
        CampaignsAdapter.Control control = this.adapter.control;
        BaseCampaignListItem baseCampaignListItem = this.item;
        // The item must be a LoyaltyCampaignListItem. Any other subclass fails here with a
        // ClassCastException.
        LoyaltyCampaignSummary loyaltyCampaignSummary = ((BaseCampaignListItem.LoyaltyCampaignListItem) baseCampaignListItem).summary;
        long campaignId = loyaltyCampaignSummary.id;
        // Primary legals come first and secondary second, and subscribeToCampaign receives them in
        // that order.
        de.ralmetra.app.android.models.legals.Legals[] legalsArr = new Legals[2];
        legalsArr[0] = loyaltyCampaignSummary.primaryLegals;
        legalsArr[1] = loyaltyCampaignSummary.secondaryLegals;
        control.subscribeToCampaign(campaignId, ArraysKt.D(legalsArr), new com.urbanairship.permission.d(2, this.viewHolder, baseCampaignListItem));
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
