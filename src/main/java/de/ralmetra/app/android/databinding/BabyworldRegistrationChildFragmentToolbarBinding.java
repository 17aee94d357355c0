/*
 * View binding for a toolbar layout with a ConstraintLayout root. bind requires a close icon and a
 * header image, in that order, and throws a NullPointerException naming the first id that is
 * absent. The header image is checked but not stored, so only the root and the close icon can be
 * reached from the binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldRegistrationChildFragmentToolbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Public constructor, so callers can build a binding without the header image check.
     */
    public BabyworldRegistrationChildFragmentToolbarBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView closeIcon) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldRegistrationChildFragmentToolbarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            id = R.id.closeIcon;
            ImageView closeIcon;
            closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // headerImage must exist for bind to succeed, although it is not stored.
            id = R.id.headerImage;
            ImageView headerImage;
            headerImage = ViewBindings.findChildViewById(rootView, id);
            if (headerImage == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both lookups pass; any other root
            // type throws ClassCastException.
            return new BabyworldRegistrationChildFragmentToolbarBinding((ConstraintLayout) rootView,
                    closeIcon);
        }
        // Example: with both ids absent, closeIcon is named, because the block exits at the first
        // miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
