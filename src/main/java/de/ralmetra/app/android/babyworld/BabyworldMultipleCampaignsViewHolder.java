/*
 * Row holder that shows campaigns in a horizontal list. The constructor sets a horizontal layout
 * manager and a CampaignAdapter on the bound recycler view. onBind then hands that adapter a copy
 * of the item's campaign list. The recycler view is used right after super, so it must already be
 * bound when the constructor body runs.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.campaign.CampaignAdapter;
import de.ralmetra.app.android.campaign.CampaignDisplayModel;
import de.ralmetra.app.android.core.GenericViewHolder;

import java.util.ArrayList;
import java.util.List;

class BabyworldMultipleCampaignsViewHolder extends GenericViewHolder {

    /**
     * Created once per holder and reused for every item bound into it.
     */
    private final CampaignAdapter couponsAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    BabyworldMultipleCampaignsViewHolder(View itemView) {
        super(itemView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        couponsAdapter = new CampaignAdapter(itemView.getContext(), true, true, recyclerView);
        recyclerView.setAdapter(couponsAdapter);
    }

    @Override
    protected void onBind(Object item) {
        BabyworldCampaignItemDisplayModel couponItem = (BabyworldCampaignItemDisplayModel) item;

        // The copy keeps the adapter's list separate from the display model's list.
        List<CampaignDisplayModel> couponItems = new ArrayList<>(couponItem.getCampaigns());

        couponsAdapter.setCouponItems(couponItems);
    }
}
