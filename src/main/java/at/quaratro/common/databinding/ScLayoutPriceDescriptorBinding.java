/*
 * Binds three price text views, final, per-unit and struck-through, that are inflated directly
 * into a caller-supplied parent, which then serves as the binding's root. inflate requires the
 * parent, inflates into it and calls bind on the parent; bind finds the three ids in order and
 * throws a NullPointerException naming the first missing one.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutPriceDescriptorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvPriceFinal;

  @NonNull
  public final AppCompatTextView tvPricePerUnit;

  @NonNull
  public final AppCompatTextView tvPriceStriked;

  private ScLayoutPriceDescriptorBinding(@NonNull View rootView, @NonNull AppCompatTextView tvPriceFinal, @NonNull AppCompatTextView tvPricePerUnit, @NonNull AppCompatTextView tvPriceStriked) {
    this.rootView = rootView;
    this.tvPriceFinal = tvPriceFinal;
    this.tvPricePerUnit = tvPricePerUnit;
    this.tvPriceStriked = tvPriceStriked;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory, because the inflated views become its children and parent becomes
   * getRoot().
   */
  @NonNull
  public static ScLayoutPriceDescriptorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to the non-null parent, so no separate addView
    // is needed.
    inflater.inflate(R.layout.sc_layout_price_descriptor, parent);
    // bind receives parent, not the inflated result, so the three views are searched across all of
    // parent's children.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutPriceDescriptorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_price_final;
      AppCompatTextView tvPriceFinal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFinal == null) {
        break missingId;
      }

      id = R.id.tv_price_per_unit;
      AppCompatTextView tvPricePerUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_striked;
      AppCompatTextView tvPriceStriked = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStriked == null) {
        break missingId;
      }

      // No cast is applied, so the root may be any View.
      return new ScLayoutPriceDescriptorBinding(rootView, tvPriceFinal, tvPricePerUnit, tvPriceStriked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
