package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Nests ScLayoutOverlayShimmerBinding as a field, so shimmer views are reached through
 * overlayShimmer rather than through this binding directly.
 */
public final class ScLayoutOverlayBinding implements ViewBinding {

    public final View rootView;

    public final ScLayoutOverlayShimmerBinding overlayShimmer;

    public final AppCompatTextView overlayTextView;

    public ScLayoutOverlayBinding(
        View rootView,
        ScLayoutOverlayShimmerBinding overlayShimmer,
        AppCompatTextView overlayTextView
    ) {
        this.rootView = rootView;
        this.overlayShimmer = overlayShimmer;
        this.overlayTextView = overlayTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
