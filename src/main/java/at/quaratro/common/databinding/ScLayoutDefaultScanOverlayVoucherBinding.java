/*
 * Wraps the sc_layout_default_scan_overlay_voucher layout as a holder of only its ConstraintLayout
 * root; the inflate overloads build the tree and bind checks and casts the root.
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

public final class ScLayoutDefaultScanOverlayVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScLayoutDefaultScanOverlayVoucherBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDefaultScanOverlayVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached so the layout root is returned; a true attachToParent then needs a non-null
   * parent for addView.
   */
  @NonNull
  public static ScLayoutDefaultScanOverlayVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_default_scan_overlay_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutDefaultScanOverlayVoucherBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, which does not throw on null, and be
    // stored in the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ScLayoutDefaultScanOverlayVoucherBinding((ConstraintLayout) rootView);
  }
}
