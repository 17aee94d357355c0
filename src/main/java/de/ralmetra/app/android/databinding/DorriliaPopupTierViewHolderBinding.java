/*
 * Binds a popup tier row whose root is a FrameLayout holding an included tier card, which is
 * wrapped in a DorriliaTierCardBinding. The inflate overloads create the row unattached, attach it
 * when asked, and call bind. bind requires tier_card and delegates that subtree to the tier card
 * binding's own checks.
 */
package de.ralmetra.app.android.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class DorriliaPopupTierViewHolderBinding implements ViewBinding {

  @NonNull
  public final TextView titleText;
    public final FrameLayout root;

    public final DorriliaTierCardBinding tierCard;

    /**
     * The constructor searches all of root's descendants for title_text, including views inside
     * the tier card.
     */
    public DorriliaPopupTierViewHolderBinding(final FrameLayout root,
            final DorriliaTierCardBinding tierCard) {
    this.titleText = ViewBindings.findChildViewById(root, R.id.title_text);
        this.root = root;
        this.tierCard = tierCard;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static DorriliaPopupTierViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the row has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorriliaPopupTierViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dorrilia_popup_tier_view_holder, parent, false);
        if (attachToParent) {
            // A non-null parent is needed when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorriliaPopupTierViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tier_card;
            View tierCard = ViewBindings.findChildViewById(rootView, id);
            if (tierCard == null) {
                break missingId;
            }
            // The nested bind casts the card to MaterialCardView and requires its icon and three
            // stubs. A failure there throws from this method with the nested id's name.
            DorriliaTierCardBinding binding_tierCard = DorriliaTierCardBinding.bind(tierCard);

            // The root must be a FrameLayout for this cast to succeed.
            return new DorriliaPopupTierViewHolderBinding((FrameLayout) rootView, binding_tierCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
