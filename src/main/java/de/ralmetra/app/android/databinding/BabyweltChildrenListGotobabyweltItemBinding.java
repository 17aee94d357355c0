/*
 * View binding for a list item whose FrameLayout root holds a button. bind requires the child with
 * id button and throws naming it when it is absent. The constructor also looks up
 * go_to_babywelt_button directly on the root and stores the result unchecked, so
 * goToBabyweltButton is null when the layout has no such view.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyweltChildrenListGotobabyweltItemBinding implements ViewBinding {

  @NonNull
  public final Button goToBabyweltButton;

    public final FrameLayout rootView;

    @NonNull
    public final Button button;

    /**
     * Public constructor, so it can be called with a FrameLayout and button pair that never went
     * through bind's check.
     */
    public BabyweltChildrenListGotobabyweltItemBinding(@NonNull FrameLayout rootView,
        @NonNull Button button) {
    // This lookup runs on every construction, after bind's own check. A view with this id that is
    // not a Button throws ClassCastException on assignment.
    this.goToBabyweltButton = ViewBindings.findChildViewById(rootView, R.id.go_to_babywelt_button);
        this.button = button;
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyweltChildrenListGotobabyweltItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyweltChildrenListGotobabyweltItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand when attachToParent is true, which then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.babywelt_children_list_gotobabywelt_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyweltChildrenListGotobabyweltItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root cast to FrameLayout happens here; the constructor then searches the same
            // root for the second button.
            return new BabyweltChildrenListGotobabyweltItemBinding((FrameLayout) rootView, button);
        }
        // With button absent, id still holds R.id.button, so the message names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
