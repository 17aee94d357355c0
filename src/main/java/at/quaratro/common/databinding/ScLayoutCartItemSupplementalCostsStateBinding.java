/*
 * Wraps the sc_layout_cart_item_supplemental_costs_state layout in a holder with a label and a
 * value text view. inflate creates the tree, and bind looks up costsTextView and
 * costsValueTextView below the root in that order. It builds the holder only when both exist,
 * otherwise throwing NullPointerException with the missing id's name.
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

public final class ScLayoutCartItemSupplementalCostsStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView costsTextView;

  @NonNull
  public final AppCompatTextView costsValueTextView;

  private ScLayoutCartItemSupplementalCostsStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView costsTextView, @NonNull AppCompatTextView costsValueTextView) {
    this.rootView = rootView;
    this.costsTextView = costsTextView;
    this.costsValueTextView = costsValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartItemSupplementalCostsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached returns the layout root rather than parent, so bind always gets the view
   * this layout defines; attaching is a separate addView.
   */
  @NonNull
  public static ScLayoutCartItemSupplementalCostsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_cart_item_supplemental_costs_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartItemSupplementalCostsStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing costs_text_view stops the search before costs_value_text_view is tried, so only
    // the first gap is reported.
    missingId: {
      id = R.id.costs_text_view;
      AppCompatTextView costsTextView = ViewBindings.findChildViewById(rootView, id);
      if (costsTextView == null) {
        break missingId;
      }

      id = R.id.costs_value_text_view;
      AppCompatTextView costsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (costsValueTextView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new ScLayoutCartItemSupplementalCostsStateBinding((ConstraintLayout) rootView, costsTextView, costsValueTextView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
