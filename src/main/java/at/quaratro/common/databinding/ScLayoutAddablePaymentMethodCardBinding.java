/*
 * Binds the sc_layout_addable_payment_method_card layout to a holder exposing its root
 * ConstraintLayout and the AddablePaymentMethodsView inside it. inflate builds the tree, and bind
 * resolves the child by id, throwing NullPointerException with the resource name when it is
 * absent.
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
import com.lorrilix.core.payment.recurring.option.AddablePaymentMethodsView;

public final class ScLayoutAddablePaymentMethodCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddablePaymentMethodsView addablePaymentMethodsView;

  private ScLayoutAddablePaymentMethodCardBinding(@NonNull ConstraintLayout rootView, @NonNull AddablePaymentMethodsView addablePaymentMethodsView) {
    this.rootView = rootView;
    this.addablePaymentMethodsView = addablePaymentMethodsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The tree is inflated detached and then attached by hand, so the root passed to bind is the
   * layout's root even when attachToParent is true.
   */
  @NonNull
  public static ScLayoutAddablePaymentMethodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_addable_payment_method_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddablePaymentMethodCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addable_payment_methods_view;
      // findChildViewById searches the root's descendants only, and the typed assignment throws
      // ClassCastException if the view with this id is not an AddablePaymentMethodsView.
      AddablePaymentMethodsView addablePaymentMethodsView = ViewBindings.findChildViewById(rootView, id);
      if (addablePaymentMethodsView == null) {
        break missingId;
      }

      return new ScLayoutAddablePaymentMethodCardBinding((ConstraintLayout) rootView, addablePaymentMethodsView);
    }
    // The id left by the failed step is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
