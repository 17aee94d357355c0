/*
 * Binds the campaign_gift_view_holder card layout. Its MaterialCardView root holds a counter text,
 * a separator, two indicator images and three included sub-layouts (header, progress, shipment),
 * each wrapped in its own binding. bind checks the children in a fixed order and builds the nested
 * bindings as it goes, so a NullPointerException naming the first required view not found comes
 * either from bind itself or from a nested bind. The inflate overloads create the view tree and
 * route it through bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

public final class CampaignGiftViewHolderBinding implements ViewBinding {

    /**
     * The card itself; bind fills it with the root view cast to MaterialCardView, and getRoot
     * returns it.
     */
    public final MaterialCardView rootView;

    @NonNull
    public final CampaignHeaderBinding header;

    @NonNull
    public final CampaignProgressBinding progress;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final CampaignShipmentBinding shipmentContainer;

    @NonNull
    public final ImageView shipmentDoneView;

    @NonNull
    public final ImageView subscribedIndicator;

    /**
     * The parameter order differs from the field declaration order; bind passes counterView before
     * header and progress to match this signature.
     */
    public CampaignGiftViewHolderBinding(MaterialCardView rootView, TextView counterView, CampaignHeaderBinding header, CampaignProgressBinding progress, View separatorView, CampaignShipmentBinding shipmentContainer, ImageView shipmentDoneView, ImageView subscribedIndicator) {
        this.shipmentDoneView = shipmentDoneView;
        this.subscribedIndicator = subscribedIndicator;
        this.progress = progress;
        this.header = header;
        this.rootView = rootView;
        this.counterView = counterView;
        this.separatorView = separatorView;
        this.shipmentContainer = shipmentContainer;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignGiftViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignGiftViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately,
        // after inflation, with addView.
        View root = inflater.inflate(R.layout.campaign_gift_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignGiftViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the resource ID before searching, so a break leaves id naming the
        // missing child for the exception message below.
        missingId: {
            id = R.id.counter_view;
            TextView counterView = ViewBindings.findChildViewById(rootView, id);
            if (counterView == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested bind runs at once, so a missing view inside the header include throws
            // from CampaignHeaderBinding.bind before the remaining siblings here are checked.
            CampaignHeaderBinding binding_header = CampaignHeaderBinding.bind(header);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            CampaignProgressBinding binding_progress = CampaignProgressBinding.bind(progress);

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.shipment_container;
            View shipmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (shipmentContainer == null) {
                break missingId;
            }
            CampaignShipmentBinding binding_shipmentContainer = CampaignShipmentBinding.bind(shipmentContainer);

            id = R.id.shipment_done_view;
            ImageView shipmentDoneView = ViewBindings.findChildViewById(rootView, id);
            if (shipmentDoneView == null) {
                break missingId;
            }

            id = R.id.subscribed_indicator;
            ImageView subscribedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subscribedIndicator == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // MaterialCardView.
            return new CampaignGiftViewHolderBinding((MaterialCardView) rootView, counterView, binding_header, binding_progress, separatorView, binding_shipmentContainer, shipmentDoneView, subscribedIndicator);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
