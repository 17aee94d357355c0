package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Root and shimmerContentLayout are both ShimmerFrameLayout; getRoot returns rootShimmerLayout,
 * the binding the overlay binding nests.
 */
public final class ScLayoutOverlayShimmerBinding implements ViewBinding {

    public final ShimmerFrameLayout rootShimmerLayout;

    public final ShimmerFrameLayout shimmerContentLayout;

    public ScLayoutOverlayShimmerBinding(
        ShimmerFrameLayout rootShimmerLayout,
        ShimmerFrameLayout shimmerContentLayout
    ) {
        this.rootShimmerLayout = rootShimmerLayout;
        this.shimmerContentLayout = shimmerContentLayout;
    }

    @Override
    public final View getRoot() {
        return rootShimmerLayout;
    }

}
