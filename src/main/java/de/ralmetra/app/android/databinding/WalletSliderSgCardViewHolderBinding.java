/*
 * Binds wallet_slider_sg_card_view_holder, a CardView with one required Button. The inflate
 * overloads build the tree and pass it to bind. bind throws a NullPointerException naming
 * R.id.button if the button is missing; otherwise it wraps the card and the button.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class WalletSliderSgCardViewHolderBinding implements ViewBinding {

    public final CardView rootView;

    public final Button button;

    public WalletSliderSgCardViewHolderBinding(CardView rootView, Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletSliderSgCardViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletSliderSgCardViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the card is added through addView only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.wallet_slider_sg_card_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletSliderSgCardViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root must be a CardView or this cast throws ClassCastException.
            return new WalletSliderSgCardViewHolderBinding((CardView) rootView, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
