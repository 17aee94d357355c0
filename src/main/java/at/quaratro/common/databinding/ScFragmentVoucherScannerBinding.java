/*
 * Binds the sc_fragment_voucher_scanner layout, exposing its StyleableIconButton and ScanView as
 * typed final fields. Callers either inflate, which builds the tree and hands it to bind, or call
 * bind on an existing tree. bind resolves dismiss_btn first and then scan_view, and the
 * constructor runs only when both are found.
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
import com.lorrilix.core.views.StyleableIconButton;
import com.lorrilix.util.scanner.ScanView;

public final class ScFragmentVoucherScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StyleableIconButton dismissBtn;

  @NonNull
  public final ScanView scanView;

  /**
   * Private, so every instance passes through bind's checks, which guarantees that all three
   * fields are non-null.
   */
  private ScFragmentVoucherScannerBinding(@NonNull ConstraintLayout rootView, @NonNull StyleableIconButton dismissBtn, @NonNull ScanView scanView) {
    this.rootView = rootView;
    this.dismissBtn = dismissBtn;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentVoucherScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentVoucherScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand via addView rather than by the inflater, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.sc_fragment_voucher_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentVoucherScannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.dismiss_btn;
      // The assignment casts the found view to StyleableIconButton, so a view of another class
      // under this ID throws ClassCastException instead of taking the missing-ID path.
      StyleableIconButton dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class fails this cast.
      return new ScFragmentVoucherScannerBinding((ConstraintLayout) rootView, dismissBtn, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
