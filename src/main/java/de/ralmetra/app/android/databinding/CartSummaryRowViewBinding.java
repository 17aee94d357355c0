/*
 * Binds the title and value text views of one cart summary row layout so callers can set both
 * without repeated lookups. The root is kept as a plain View, so bind accepts any root type and
 * makes no cast. Lookups run title first, then value, and the first one missing decides which id
 * the thrown exception names.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CartSummaryRowViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cartSummaryTitle;

  @NonNull
  public final TextView cartSummaryValue;

  private CartSummaryRowViewBinding(@NonNull View rootView,
      @NonNull TextView cartSummaryTitle,
      @NonNull TextView cartSummaryValue) {
    this.rootView = rootView;
    this.cartSummaryTitle = cartSummaryTitle;
    this.cartSummaryValue = cartSummaryValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CartSummaryRowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartSummaryRowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cart_summary_row_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartSummaryRowViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.cart_summary_title;
      TextView cartSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryTitle == null) {
        break missingId;
      }

      id = R.id.cart_summary_value;
      TextView cartSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (cartSummaryValue == null) {
        break missingId;
      }

      return new CartSummaryRowViewBinding(rootView, cartSummaryTitle, cartSummaryValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
