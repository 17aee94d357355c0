/*
 * Binds the sc_layout_cart_voucher_item layout. inflate creates the tree, and bind finds
 * rootLayout and voucherLayout by id below the root ConstraintLayout, building the holder only
 * when both exist.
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

public final class ScLayoutCartVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike rootView, this is found by an id lookup among the root's descendants, so it is a
   * separate view inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout voucherLayout;

  private ScLayoutCartVoucherItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout voucherLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.voucherLayout = voucherLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so bind gets the layout root; attachToParent true adds it to parent
   * afterwards and needs parent to be non-null.
   */
  @NonNull
  public static ScLayoutCartVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_cart_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartVoucherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // root_layout is looked up before voucher_layout; the first missing id is the one reported.
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.voucher_layout;
      ConstraintLayout voucherLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ScLayoutCartVoucherItemBinding((ConstraintLayout) rootView, rootLayout, voucherLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
