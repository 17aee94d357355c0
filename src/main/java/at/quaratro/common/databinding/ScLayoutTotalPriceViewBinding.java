/*
 * Inflates or binds the total price layout and holds its root ConstraintLayout plus two text views
 * under separate IDs, price_text and price_text_view. The inflate overloads pass the new view to
 * bind, which looks up both IDs in that order. If either is missing, bind throws a
 * NullPointerException naming it.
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

public final class ScLayoutTotalPriceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * A separate view from priceText, found under its own ID price_text_view.
   */
  @NonNull
  public final AppCompatTextView priceTextView;

  private ScLayoutTotalPriceViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView priceTextView) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.priceTextView = priceTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attachment and no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutTotalPriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.sc_layout_total_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutTotalPriceViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.price_text;
      // If the view with this ID is not an AppCompatTextView, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout or this cast throws.
      return new ScLayoutTotalPriceViewBinding((ConstraintLayout) rootView, priceText, priceTextView);
    }
    // For example, if price_text exists but price_text_view does not, the message names
    // price_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
