package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Cart row binding; when built by inflate, rootLayout and contentLayout hold the same root object.
 */
public final class ScLayoutCartItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final View separatorView;

    public final FrameLayout contentFrame;

    public final ConstraintLayout contentLayout;

    public ScLayoutCartItemBinding(
        ConstraintLayout rootLayout,
        View separatorView,
        FrameLayout contentFrame,
        ConstraintLayout contentLayout
    ) {
        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    public static ScLayoutCartItemBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent
    ) {
        // attachToRoot is false: parent only supplies layout params, so the caller adds the
        // returned root itself.
        View root = inflater.inflate(2131558960, parent, false);
        int id;
        // Leaves the block with the id of the first required child that is missing
        missingId:
        {
            View separatorView = ViewBindings.a(2131363022, root);
            if (separatorView == null) {
                id = 2131363022;
                break missingId;
            }
            FrameLayout contentFrame = (FrameLayout) ViewBindings.a(2131363025, root);
            if (contentFrame == null) {
                id = 2131363025;
                break missingId;
            }
            // A top view that is not a ConstraintLayout throws ClassCastException here instead of
            // the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) root;
            return new ScLayoutCartItemBinding(contentLayout, separatorView, contentFrame, contentLayout);
        }
        // The message names the resource of the first missing required id.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

}
