/*
 * Gives typed access to the two text views of the sc_layout_add_voucher_item layout. The inflate
 * overloads build the tree and pass its root to bind, which looks up detailTextView and
 * laviRedeemVoucherTxt among the root's descendants and builds the holder only when both are
 * found.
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

public final class ScLayoutAddVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView detailTextView;

  @NonNull
  public final AppCompatTextView laviRedeemVoucherTxt;

  private ScLayoutAddVoucherItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView detailTextView, @NonNull AppCompatTextView laviRedeemVoucherTxt) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.laviRedeemVoucherTxt = laviRedeemVoucherTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no LayoutParams are derived from the root's layout attributes until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutAddVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_add_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddVoucherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss; if both views are absent, the
    // exception names detail_text_view only.
    missingId: {
      id = R.id.detail_text_view;
      AppCompatTextView detailTextView = ViewBindings.findChildViewById(rootView, id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.lavi_redeem_voucher_txt;
      AppCompatTextView laviRedeemVoucherTxt = ViewBindings.findChildViewById(rootView, id);
      if (laviRedeemVoucherTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's root element is not a
      // ConstraintLayout.
      return new ScLayoutAddVoucherItemBinding((ConstraintLayout) rootView, detailTextView, laviRedeemVoucherTxt);
    }
    // Reached only through a break, so id is always assigned here and holds the id of the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
