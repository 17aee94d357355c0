/*
 * Holds typed references to the three required children of sc_fragment_processing_payment: two
 * Toolbar views under different ids and a ProcessingPaymentView. bind resolves them in the order
 * fpp_toolbar, processing_payment_view, toolbar, and throws NullPointerException naming the first
 * id it cannot find. inflate creates the tree and delegates to bind, adding the root to a parent
 * first when asked.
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
import com.lorrilix.core.payment.processing.ProcessingPaymentView;

public final class ScFragmentProcessingPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * fppToolbar and toolbar share a type but come from separate ids, so both must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Toolbar fppToolbar;

  @NonNull
  public final ProcessingPaymentView processingPaymentView;

  @NonNull
  public final Toolbar toolbar;

  private ScFragmentProcessingPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar fppToolbar, @NonNull ProcessingPaymentView processingPaymentView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fppToolbar = fppToolbar;
    this.processingPaymentView = processingPaymentView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentProcessingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. Attaching is done on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_fragment_processing_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentProcessingPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fpp_toolbar;
      Toolbar fppToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fppToolbar == null) {
        break missingId;
      }

      id = R.id.processing_payment_view;
      ProcessingPaymentView processingPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (processingPaymentView == null) {
        break missingId;
      }

      // R.id.toolbar is the same constant that other bindings in this package use. The lookup
      // searches only within rootView, so those layouts do not interfere.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ScFragmentProcessingPaymentBinding((ConstraintLayout) rootView, fppToolbar, processingPaymentView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
