/*
 * Gives typed access to the sc_layout_overlay_shimmer layout. inflate builds the tree, and bind
 * finds two ShimmerFrameLayout views, rootShimmerLayout and then shimmerContentLayout, below the
 * root ConstraintLayout. It returns the holder or throws NullPointerException naming the first
 * missing id. ScLayoutOverlayBinding also calls bind on a view it finds, so this lookup runs there
 * too.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ScLayoutOverlayShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the name, found by id among the root's descendants, so it is a separate view from
   * rootView.
   */
  @NonNull
  public final ShimmerFrameLayout rootShimmerLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerContentLayout;

  private ScLayoutOverlayShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerFrameLayout rootShimmerLayout, @NonNull ShimmerFrameLayout shimmerContentLayout) {
    this.rootView = rootView;
    this.rootShimmerLayout = rootShimmerLayout;
    this.shimmerContentLayout = shimmerContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutOverlayShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false returns the layout root for bind; addView attaches it only when asked and
   * throws NullPointerException for a null parent.
   */
  @NonNull
  public static ScLayoutOverlayShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_overlay_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutOverlayShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // If root_shimmer_layout is missing, shimmer_content_layout is never looked up and the
      // message names root_shimmer_layout.
      id = R.id.root_shimmer_layout;
      ShimmerFrameLayout rootShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootShimmerLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_content_layout;
      ShimmerFrameLayout shimmerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ScLayoutOverlayShimmerBinding((ConstraintLayout) rootView, rootShimmerLayout, shimmerContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
