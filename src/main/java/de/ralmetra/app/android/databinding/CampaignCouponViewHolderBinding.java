/*
 * Binds the campaign_coupon_view_holder layout: a MaterialCardView holding a completed text, a
 * coupon button, included header and progress layouts and a subscribed indicator image. Both
 * inflate overloads end in bind, which searches five ids in field order. For the two includes,
 * bind wraps the found View with CampaignHeaderBinding.bind or CampaignProgressBinding.bind. It
 * uses the same nested binding types and the same completed_view, header, progress and
 * subscribed_indicator ids as CampaignCodeViewHolderBinding, with a coupon button in place of the
 * promo code views.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

/**
 * Binding of campaign_coupon_view_holder (the older campaign list's coupon row, view type 363 of
 * campaign/CampaignAdapter), in the generated shape.
 */
public final class CampaignCouponViewHolderBinding implements ViewBinding {

    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView completedView;

    @NonNull
    public final Button couponButton;

    /**
     * Nested binding for the included header layout; its children are reached through this field.
     */
    @NonNull
    public final CampaignHeaderBinding header;

    @NonNull
    public final CampaignProgressBinding progress;

    @NonNull
    public final ImageView subscribedIndicator;

    private CampaignCouponViewHolderBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView completedView, @NonNull Button couponButton,
            @NonNull CampaignHeaderBinding header, @NonNull CampaignProgressBinding progress,
            @NonNull ImageView subscribedIndicator) {
        this.rootView = rootView;
        this.completedView = completedView;
        this.couponButton = couponButton;
        this.header = header;
        this.progress = progress;
        this.subscribedIndicator = subscribedIndicator;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card's layout_ attributes are not turned into layout params, so
        // whoever adds it later supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignCouponViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.campaign_coupon_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignCouponViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the order completed_view, coupon_button, header, progress,
            // subscribed_indicator; the first null ends the block.
            id = R.id.completed_view;
            TextView completedView = ViewBindings.findChildViewById(rootView, id);
            if (completedView == null) {
                break missingId;
            }

            id = R.id.coupon_button;
            Button couponButton = ViewBindings.findChildViewById(rootView, id);
            if (couponButton == null) {
                break missingId;
            }

            id = R.id.header;
            // The include is searched as a plain View and only then bound, so a missing header
            // reports the header id here, while anything about the included tree's contents is
            // left to CampaignHeaderBinding.bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            CampaignHeaderBinding binding_header = CampaignHeaderBinding.bind(header);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // As with header, an exception from this nested bind skips the subscribed_indicator
            // lookup.
            CampaignProgressBinding binding_progress = CampaignProgressBinding.bind(progress);

            id = R.id.subscribed_indicator;
            ImageView subscribedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subscribedIndicator == null) {
                break missingId;
            }

            // Reached only after all five lookups and both nested binds return.
            return new CampaignCouponViewHolderBinding((MaterialCardView) rootView, completedView,
                    couponButton, binding_header, binding_progress, subscribedIndicator);
        }
        // Example: a tree with completed_view and coupon_button but no header breaks with id equal
        // to R.id.header, and the message ends in id/header; progress and subscribed_indicator are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
