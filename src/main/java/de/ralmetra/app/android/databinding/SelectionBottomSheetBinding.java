/*
 * Binds a selection bottom sheet whose root is a LinearLayout. It exposes that root as
 * contentLayout and a TextView with id title as titleText. bind throws if the title view is
 * absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class SelectionBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    private SelectionBottomSheetBinding(@NonNull LinearLayout rootView,
                                        @NonNull LinearLayout contentLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionBottomSheetBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id for the error message below.
        int id;
        missingId: {
            // contentLayout is the root itself, so rootView and contentLayout are one object. If
            // the root is not a LinearLayout, this cast throws ClassCastException before any
            // lookup.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.title;
            // title is the only id checked, so any resource-name error from this method names it.
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field; this succeeds because the
            // same cast already passed above.
            return new SelectionBottomSheetBinding((LinearLayout) rootView, contentLayout,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
