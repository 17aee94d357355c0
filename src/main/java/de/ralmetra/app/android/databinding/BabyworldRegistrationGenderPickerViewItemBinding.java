/*
 * View binding for one item of a gender picker, whose root is a GenderPickerViewItem holding an
 * icon and a label. bind looks up the icon, casts the root, and then looks up the label, throwing
 * a NullPointerException that names the first missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.babywelt.registration.GenderPickerViewItem;

public final class BabyworldRegistrationGenderPickerViewItemBinding implements ViewBinding {

    public final GenderPickerViewItem rootView;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView genderLabel;

    /**
     * Public constructor, so it accepts any matching views, including ones not found through bind.
     */
    public BabyworldRegistrationGenderPickerViewItemBinding(@NonNull GenderPickerViewItem rootView,
        @NonNull ImageView genderIcon, @NonNull TextView genderLabel) {
        this.rootView = rootView;
        this.genderIcon = genderIcon;
        this.genderLabel = genderLabel;
    }

    @NonNull
    @Override
    public GenderPickerViewItem getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldRegistrationGenderPickerViewItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one leaves the block with its id.
        int id;
        missingId:
        {
            id = R.id.genderIcon;
            ImageView genderIcon;
            genderIcon = ViewBindings.findChildViewById(rootView, id);
            if (genderIcon == null) {
                break missingId;
            }

            // The cast runs between the two lookups, so a root of another type throws
            // ClassCastException before genderLabel is checked, even when genderLabel is absent.
            GenderPickerViewItem root = (GenderPickerViewItem) rootView;

            id = R.id.genderLabel;
            TextView genderLabel;
            genderLabel = ViewBindings.findChildViewById(rootView, id);
            if (genderLabel == null) {
                break missingId;
            }

            return new BabyworldRegistrationGenderPickerViewItemBinding(root, genderIcon,
                    genderLabel);
        }
        // Example: with genderIcon present and genderLabel absent, id holds R.id.genderLabel, so
        // the message names genderLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
