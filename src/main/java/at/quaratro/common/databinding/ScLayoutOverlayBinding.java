/*
 * Binds the sc_layout_overlay layout, whose shimmer section is held as a nested
 * ScLayoutOverlayShimmerBinding. bind finds the shimmer view by id and binds it with that class's
 * own bind. It then finds overlayTextView and returns a holder with both.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder rather than a view; its root is the view found under overlay_shimmer.
   */
  @NonNull
  public final ScLayoutOverlayShimmerBinding overlayShimmer;

  @NonNull
  public final AppCompatTextView overlayTextView;

  private ScLayoutOverlayBinding(@NonNull ConstraintLayout rootView, @NonNull ScLayoutOverlayShimmerBinding overlayShimmer, @NonNull AppCompatTextView overlayTextView) {
    this.rootView = rootView;
    this.overlayShimmer = overlayShimmer;
    this.overlayTextView = overlayTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so bind gets the layout root, then attached by addView when requested.
   */
  @NonNull
  public static ScLayoutOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutOverlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.overlay_shimmer;
      View overlayShimmer = ViewBindings.findChildViewById(rootView, id);
      if (overlayShimmer == null) {
        break missingId;
      }
      // The nested bind runs before overlay_text_view is checked. It throws its own exception,
      // outside this labeled block, if the shimmer's children are missing or its root is not a
      // ConstraintLayout.
      ScLayoutOverlayShimmerBinding binding_overlayShimmer = ScLayoutOverlayShimmerBinding.bind(overlayShimmer);

      id = R.id.overlay_text_view;
      AppCompatTextView overlayTextView = ViewBindings.findChildViewById(rootView, id);
      if (overlayTextView == null) {
        break missingId;
      }

      // The outer root must be a ConstraintLayout for this cast.
      return new ScLayoutOverlayBinding((ConstraintLayout) rootView, binding_overlayShimmer, overlayTextView);
    }
    // Only misses of overlay_shimmer or overlay_text_view arrive here; nested failures are
    // reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
