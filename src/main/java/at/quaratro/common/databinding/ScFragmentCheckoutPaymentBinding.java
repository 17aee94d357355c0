/*
 * Binds the sc_fragment_checkout_payment layout, a ConstraintLayout root holding two toolbars and
 * a ScanView, to typed fields. The inflate overloads pass the inflated root to bind. bind resolves
 * fcp_toolbar, scan_view and toolbar in that order and throws on the first that is absent, so a
 * returned binding has all three set.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.util.scanner.ScanView;

public final class ScFragmentCheckoutPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar fcpToolbar;

  @NonNull
  public final ScanView scanView;

  @NonNull
  public final Toolbar toolbar;

  private ScFragmentCheckoutPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar fcpToolbar, @NonNull ScanView scanView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fcpToolbar = fcpToolbar;
    this.scanView = scanView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root for bind; any attaching is
    // done explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_fragment_checkout_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fcp_toolbar;
      Toolbar fcpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fcpToolbar == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // Two fields share the Toolbar type but come from different ids; a layout holding only one
      // of them fails here or at fcp_toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScFragmentCheckoutPaymentBinding((ConstraintLayout) rootView, fcpToolbar, scanView, toolbar);
    }
    // id is left at the lookup that failed, so for a missing scan_view the message names that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
