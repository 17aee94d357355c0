/*
 * Binds the campaign_code_view_holder layout, whose root is a MaterialCardView, into typed fields
 * that include two nested bindings for the included header and progress layouts. inflate creates
 * the card and passes it to bind. bind searches seven ids in field order and turns the two
 * includes into CampaignHeaderBinding and CampaignProgressBinding by calling their own bind. It
 * returns the card binding only when every lookup here succeeds, so a returned binding has no null
 * field.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;

/**
 * Binding of campaign_code_view_holder (the older campaign list's promo code row, view type 362
 * of campaign/CampaignAdapter), in the generated shape.
 */
public final class CampaignCodeViewHolderBinding implements ViewBinding {

    /**
     * Kept as MaterialCardView so getRoot gives callers card-specific methods without a cast.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView completedView;

    /**
     * Only the nested binding is stored; the include's root View found in bind is not kept as a
     * field of its own.
     */
    @NonNull
    public final CampaignHeaderBinding header;

    /**
     * Built the same way as header, from the view found under the progress id.
     */
    @NonNull
    public final CampaignProgressBinding progress;

    @NonNull
    public final Button promoCodeButton;

    @NonNull
    public final LinearLayout promoCodeContainer;

    @NonNull
    public final TextView promoCodeText;

    @NonNull
    public final ImageView subscribedIndicator;

    private CampaignCodeViewHolderBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView completedView, @NonNull CampaignHeaderBinding header,
            @NonNull CampaignProgressBinding progress, @NonNull Button promoCodeButton,
            @NonNull LinearLayout promoCodeContainer, @NonNull TextView promoCodeText,
            @NonNull ImageView subscribedIndicator) {
        this.rootView = rootView;
        this.completedView = completedView;
        this.header = header;
        this.progress = progress;
        this.promoCodeButton = promoCodeButton;
        this.promoCodeContainer = promoCodeContainer;
        this.promoCodeText = promoCodeText;
        this.subscribedIndicator = subscribedIndicator;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CampaignCodeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CampaignCodeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated against parent only for layout params; it is attached, if at all,
        // by the explicit addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.campaign_code_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CampaignCodeViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.completed_view;
            TextView completedView = ViewBindings.findChildViewById(rootView, id);
            if (completedView == null) {
                break missingId;
            }

            id = R.id.header;
            // Found as a plain View, so its class is not checked here; interpreting the included
            // tree is left to the nested binding's bind.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Runs before progress and the promo code views are searched; anything it throws
            // leaves bind at once, and the missing-id message below is not produced for it.
            CampaignHeaderBinding binding_header = CampaignHeaderBinding.bind(header);

            id = R.id.progress;
            View progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            CampaignProgressBinding binding_progress = CampaignProgressBinding.bind(progress);

            id = R.id.promo_code_button;
            Button promoCodeButton = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeButton == null) {
                break missingId;
            }

            id = R.id.promo_code_container;
            LinearLayout promoCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeContainer == null) {
                break missingId;
            }

            id = R.id.promo_code_text;
            TextView promoCodeText = ViewBindings.findChildViewById(rootView, id);
            if (promoCodeText == null) {
                break missingId;
            }

            id = R.id.subscribed_indicator;
            ImageView subscribedIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subscribedIndicator == null) {
                break missingId;
            }

            // Order matters among arguments of the same type: completedView and promoCodeText are
            // both TextViews, so swapping them would compile and bind the wrong views.
            return new CampaignCodeViewHolderBinding((MaterialCardView) rootView, completedView,
                    binding_header, binding_progress, promoCodeButton, promoCodeContainer,
                    promoCodeText, subscribedIndicator);
        }
        // Example: a card with completed_view, header and progress but no promo_code_button breaks
        // with id equal to R.id.promo_code_button, so the message ends in id/promo_code_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
