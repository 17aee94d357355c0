/*
 * Binds a layout whose contents are inflated straight into a caller-supplied parent, so the parent
 * itself serves as the root. The only inflate overload demands a non-null parent, adds the layout
 * to it, then calls bind on that parent to find scanner_container, scan_view and lsv_content_lyt;
 * bind throws if any of them is absent.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.util.scanner.ScanView;

public final class ScLayoutScannerViewBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view was passed to bind, which after inflate is the
   * caller's parent rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final LinearLayout lsvContentLyt;

  private ScLayoutScannerViewBinding(@NonNull View rootView, @NonNull ConstraintLayout scannerContainer, @NonNull ScanView scanView, @NonNull LinearLayout lsvContentLyt) {
    this.rootView = rootView;
    this.scannerContainer = scannerContainer;
    this.scanView = scanView;
    this.lsvContentLyt = lsvContentLyt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutScannerViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here with the name parent, before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent, so bind searches the
    // parent, which may also hold other children.
    inflater.inflate(R.layout.sc_layout_scanner_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutScannerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.scanner_container;
      // The search goes through the children of the bound view in order, so if an earlier child
      // already carries one of these IDs, that earlier view is the one bound.
      ConstraintLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.lsv_content_lyt;
      LinearLayout lsvContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (lsvContentLyt == null) {
        break missingId;
      }

      // No cast is applied, so any view type can serve as the root.
      return new ScLayoutScannerViewBinding(rootView, scannerContainer, scanView, lsvContentLyt);
    }
    // The message names the first ID not found, in the order scanner_container, scan_view,
    // lsv_content_lyt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
