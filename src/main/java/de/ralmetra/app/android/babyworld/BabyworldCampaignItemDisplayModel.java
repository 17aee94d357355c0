/*
 * List item that wraps campaigns for the Babyworld overview. Its view type depends on how many
 * campaigns it holds, and BabyworldCampaignViewHolder uses only the first one.
 */
package de.ralmetra.app.android.babyworld;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.campaign.CampaignDisplayModel;

import java.util.List;

class BabyworldCampaignItemDisplayModel implements BabyworldItemDisplayModel
{

    private final List<CampaignDisplayModel> campaigns;

    BabyworldCampaignItemDisplayModel(@NonNull final List<CampaignDisplayModel> campaigns) {
        this.campaigns = campaigns;
    }

    @Override
    public int getViewType() {
        // Two or more campaigns give 7, while one, or an empty list, gives 5.
        return campaigns.size() > 1 ? 7 : 5;
    }

    @NonNull
    List<CampaignDisplayModel> getCampaigns() {
        return campaigns;
    }

}
