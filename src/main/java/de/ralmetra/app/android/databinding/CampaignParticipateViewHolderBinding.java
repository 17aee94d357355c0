package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CampaignParticipateViewHolderBinding implements ViewBinding {

    public final MaterialCardView rootView;

    /**
     * Unlike the gift and lottery holders, this constructor takes no CampaignProgressBinding.
     */
    public CampaignParticipateViewHolderBinding(MaterialCardView rootView, TextView counterView, CampaignHeaderBinding header, View separatorView, CampaignShipmentBinding shipment) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
