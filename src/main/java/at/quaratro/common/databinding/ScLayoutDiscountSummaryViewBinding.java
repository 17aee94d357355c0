/*
 * Inflates the sc_layout_discount_summary_view layout into a required parent and binds against
 * that parent. The holder's root is the parent, and its two image views and text view are resolved
 * among the parent's children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutDiscountSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView discountIconImageView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final AppCompatImageView savingsArrowImageView;

  private ScLayoutDiscountSummaryViewBinding(@NonNull View rootView, @NonNull AppCompatImageView discountIconImageView, @NonNull AppCompatTextView discountTextView, @NonNull AppCompatImageView savingsArrowImageView) {
    this.rootView = rootView;
    this.discountIconImageView = discountIconImageView;
    this.discountTextView = discountTextView;
    this.savingsArrowImageView = savingsArrowImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutDiscountSummaryViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails with a NullPointerException named parent before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach the inflated views. bind then scans every child
    // of parent in order, so a view with the same id added earlier to parent would be found
    // instead.
    inflater.inflate(R.layout.sc_layout_discount_summary_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutDiscountSummaryViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is discount_icon_image_view, discount_text_view, savings_arrow_image_view; the first
    // id not found is the one reported.
    missingId: {
      id = R.id.discount_icon_image_view;
      AppCompatImageView discountIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountIconImageView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.savings_arrow_image_view;
      AppCompatImageView savingsArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (savingsArrowImageView == null) {
        break missingId;
      }

      // No cast here: the root is kept as the plain View passed in.
      return new ScLayoutDiscountSummaryViewBinding(rootView, discountIconImageView, discountTextView, savingsArrowImageView);
    }
    // id is always assigned on this path since each break follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
