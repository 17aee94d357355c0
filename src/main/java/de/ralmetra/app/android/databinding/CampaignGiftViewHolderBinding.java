package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Card-rooted holder. getRoot returns the same MaterialCardView that was passed to the
 * constructor.
 */
public final class CampaignGiftViewHolderBinding implements ViewBinding {

    public final MaterialCardView rootView;

    public CampaignGiftViewHolderBinding(MaterialCardView rootView, TextView counterView, CampaignHeaderBinding header, CampaignProgressBinding progress, View separatorView, CampaignShipmentBinding shipmentContainer) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
