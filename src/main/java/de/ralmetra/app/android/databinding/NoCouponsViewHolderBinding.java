/*
 * Binds a LinearLayout list item holding an action button; the constructor separately looks up
 * reset_filters_button under the same root.
 */
package de.ralmetra.app.android.databinding;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoCouponsViewHolderBinding implements ViewBinding {

  @NonNull
  public final Button resetFiltersButton;
    public final LinearLayout root;

    public final Button button;

    public NoCouponsViewHolderBinding(final LinearLayout rootLayout, final Button actionButton) {
    // Searched under rootLayout in the constructor, separately from the button that inflate
    // verified.
    this.resetFiltersButton = ViewBindings.findChildViewById(rootLayout, R.id.reset_filters_button);
        root = rootLayout;
        button = actionButton;
    }

    public static NoCouponsViewHolderBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // i first holds the layout ID and is then reused for the button ID, which the error
        // message reports.
        int i = R.layout.no_coupons_view_holder;
        View view = inflater.inflate(i, parent, false);
        i = R.id.no_coupons_view_holder_button;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, i);
        if (actionButton == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return new NoCouponsViewHolderBinding((LinearLayout) view, actionButton);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
