/*
 * Wraps the sc_layout_no_barcode_search_button layout, exposing only its ConstraintLayout root;
 * bind has no children to resolve.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import at.quaratro.common.R;

public final class ScLayoutNoBarcodeSearchButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScLayoutNoBarcodeSearchButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so no LayoutParams are built from the root's layout attributes.
   */
  @NonNull
  public static ScLayoutNoBarcodeSearchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutNoBarcodeSearchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_no_barcode_search_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutNoBarcodeSearchButtonBinding bind(@NonNull View rootView) {
    // Needed because a cast of null does not throw, so a null root would otherwise end up stored
    // in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a ConstraintLayout throws ClassCastException.
    return new ScLayoutNoBarcodeSearchButtonBinding((ConstraintLayout) rootView);
  }
}
