/*
 * Inflates the sc_layout_receipt_position_item layout, or wraps a view already inflated from it,
 * and exposes its ConstraintLayout root, a BaseListItemLayout and three text views as final
 * fields. inflate always ends in bind, which looks the four children up by ID in a fixed order and
 * constructs the binding only when every lookup succeeds.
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
import com.lorrilix.core.views.list_items.BaseListItemLayout;

public final class ScLayoutReceiptPositionItemBinding implements ViewBinding {
  /**
   * Same object that bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseListItemLayout itemLayout;

  @NonNull
  public final AppCompatTextView quantityText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final AppCompatTextView unitPriceText;

  /**
   * Private, so every instance comes from bind with all four children already checked for null.
   */
  private ScLayoutReceiptPositionItemBinding(@NonNull ConstraintLayout rootView, @NonNull BaseListItemLayout itemLayout, @NonNull AppCompatTextView quantityText, @NonNull AppCompatTextView totalPriceText, @NonNull AppCompatTextView unitPriceText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.quantityText = quantityText;
    this.totalPriceText = totalPriceText;
    this.unitPriceText = unitPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutReceiptPositionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the result is always the new root; it is added to parent
   * afterwards only if asked, which needs a non-null parent.
   */
  @NonNull
  public static ScLayoutReceiptPositionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_receipt_position_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutReceiptPositionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup breaks out with id naming that view; only that one ID ends up in the
    // exception.
    missingId: {
      id = R.id.item_layout;
      // The result is cast to BaseListItemLayout on assignment, so a view of another class under
      // item_layout throws ClassCastException rather than breaking to the missing-ID path.
      BaseListItemLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      AppCompatTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.total_price_text;
      AppCompatTextView totalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.unit_price_text;
      AppCompatTextView unitPriceText = ViewBindings.findChildViewById(rootView, id);
      if (unitPriceText == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if it is not a ConstraintLayout.
      return new ScLayoutReceiptPositionItemBinding((ConstraintLayout) rootView, itemLayout, quantityText, totalPriceText, unitPriceText);
    }
    // For example, a layout without total_price_text yields a message ending in a name of the form
    // package:id/total_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
