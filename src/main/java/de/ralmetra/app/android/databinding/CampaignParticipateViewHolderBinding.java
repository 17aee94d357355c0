/*
 * Binds campaign_participate_view_holder, a MaterialCardView card with a counter text, a
 * separator, shipment-done and subscribed images, and nested header and shipment bindings. It has
 * no progress include, so its constructor takes seven values. bind resolves the children in the
 * order counter_view, header, separator_view, shipment, shipment_done_view, subscribed_indicator
 * and stops at the first one missing. The inflate overloads feed bind.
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

public final class CampaignParticipateViewHolderBinding implements ViewBinding {

    public final MaterialCardView rootView;

    @NonNull
    public final CampaignHeaderBinding header;

    @NonNull
    public final CampaignShipmentBinding shipment;

    @NonNull
    public final TextView counterView;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView shipmentDoneView;

    @NonNull
    public final ImageView subscribedIndicator;

    /**
     * Takes seven values in this order; bind passes the nested header and shipment bindings, not
     * their raw views.
     */
    public CampaignParticipateViewHolderBinding(MaterialCardView rootView, TextView counterView, CampaignHeaderBinding header, View separatorView, CampaignShipmentBinding shipment, ImageView shipmentDoneView, ImageView subscribedIndicator) {
        this.shipmentDoneView = shipmentDoneView;
        this.subscribedIndicator = subscribedIndicator;
        this.shipment = shipment;
        this.header = header;
        this.rootView = rootView;
        this.counterView = counterView;
        this.separatorView = separatorView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignParticipateViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignParticipateViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens afterwards through addView
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.campaign_participate_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignParticipateViewHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the target ID before searching, so a break reports the first child that
        // was not found.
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
            // Built as soon as the header view is found, so errors inside the header surface
            // before later siblings are checked.
            CampaignHeaderBinding binding_header = CampaignHeaderBinding.bind(header);

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.shipment;
            View shipment = ViewBindings.findChildViewById(rootView, id);
            if (shipment == null) {
                break missingId;
            }
            // Requires all five shipment children; a missing one throws from the nested bind with
            // its own ID.
            CampaignShipmentBinding binding_shipment = CampaignShipmentBinding.bind(shipment);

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

            // The root must be a MaterialCardView or this cast throws ClassCastException.
            return new CampaignParticipateViewHolderBinding((MaterialCardView) rootView, counterView, binding_header, separatorView, binding_shipment, shipmentDoneView, subscribedIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
