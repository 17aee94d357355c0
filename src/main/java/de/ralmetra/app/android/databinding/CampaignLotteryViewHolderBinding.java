package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card-rooted holder. getRoot returns the MaterialCardView given to the constructor, unchanged.
 */
public final class CampaignLotteryViewHolderBinding implements ViewBinding {

    public final MaterialCardView rootView;

    public CampaignLotteryViewHolderBinding(MaterialCardView rootView, TextView counterView, CampaignHeaderBinding header, CampaignProgressBinding progress, View separatorView, CampaignShipmentBinding shipment) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
