/*
 * Binds the sc_layout_cart_footer layout, a ConstraintLayout root holding a PayButton, a
 * DiscountSummaryView and a TotalPriceView. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, and hand that root to bind. bind looks up the three ids in a
 * fixed order and returns a binding only when all three are present, so a caller never gets a
 * partly filled instance.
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
import com.lorrilix.core.cart.footer.DiscountSummaryView;
import com.lorrilix.core.cart.footer.PayButton;
import com.lorrilix.core.cart.footer.TotalPriceView;

public final class ScLayoutCartFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PayButton payButton;

  @NonNull
  public final DiscountSummaryView savingsLayout;

  @NonNull
  public final TotalPriceView totalLayout;

  private ScLayoutCartFooterBinding(@NonNull ConstraintLayout rootView, @NonNull PayButton payButton, @NonNull DiscountSummaryView savingsLayout, @NonNull TotalPriceView totalLayout) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.savingsLayout = savingsLayout;
    this.totalLayout = totalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes get no parent layout params and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCartFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the footer's own root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.sc_layout_cart_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If savings_layout is missing, pay_button has already been found, id still equals
    // R.id.savings_layout at the break, and total_layout is never searched.
    missingId: {
      id = R.id.pay_button;
      PayButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.savings_layout;
      DiscountSummaryView savingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (savingsLayout == null) {
        break missingId;
      }

      id = R.id.total_layout;
      TotalPriceView totalLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is called on a root of any
      // other type.
      return new ScLayoutCartFooterBinding((ConstraintLayout) rootView, payButton, savingsLayout, totalLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
