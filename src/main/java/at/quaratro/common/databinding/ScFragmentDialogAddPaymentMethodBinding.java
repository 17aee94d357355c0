/*
 * Binds the sc_fragment_dialog_add_payment_method layout, exposing its close image and a
 * ProcessingPaymentView as typed fields beside the ConstraintLayout root. Both inflate overloads
 * build the tree and end in bind. bind checks the two children in order and throws if either is
 * absent, so a returned instance never carries a null field.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.payment.processing.ProcessingPaymentView;

public final class ScFragmentDialogAddPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fdapmCloseImg;

  @NonNull
  public final ProcessingPaymentView processingPayment;

  private ScFragmentDialogAddPaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView fdapmCloseImg, @NonNull ProcessingPaymentView processingPayment) {
    this.rootView = rootView;
    this.fdapmCloseImg = fdapmCloseImg;
    this.processingPayment = processingPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentDialogAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentDialogAddPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // the cast in bind depends on that. Attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.sc_fragment_dialog_add_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentDialogAddPaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fdapm_close_img;
      AppCompatImageView fdapmCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (fdapmCloseImg == null) {
        break missingId;
      }

      id = R.id.processing_payment;
      ProcessingPaymentView processingPayment = ViewBindings.findChildViewById(rootView, id);
      if (processingPayment == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Calling bind on any
      // other kind of root fails here with ClassCastException, even after both children were
      // found.
      return new ScFragmentDialogAddPaymentMethodBinding((ConstraintLayout) rootView, fdapmCloseImg, processingPayment);
    }
    // For example, a tree that has fdapm_close_img but no processing_payment leaves id at
    // processing_payment, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
