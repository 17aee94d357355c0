/*
 * Binds the cart summary view holder layout, whose root is a MaterialCardView that holds a
 * CartSummaryView. Both inflate overloads lead into bind, which looks up the summary child by id
 * and casts the root. If the child is absent, bind throws with the id's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.cart.CartSummaryView;

public final class CartSummaryViewHolderBinding implements ViewBinding {
    public final MaterialCardView root;

    public final CartSummaryView summary;

    public CartSummaryViewHolderBinding(final MaterialCardView root, final CartSummaryView summary) {
        this.root = root;
        this.summary = summary;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static CartSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartSummaryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and added by hand afterwards, so bind always receives
        // the layout root rather than the parent.
        View root = inflater.inflate(R.layout.cart_summary_view_holder, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartSummaryViewHolderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.summary;
            CartSummaryView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the view given to bind is not a
            // MaterialCardView.
            return new CartSummaryViewHolderBinding((MaterialCardView) rootView, summary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
