/*
 * Inflates or binds the voucher item layout and holds its root ConstraintLayout plus two child
 * ConstraintLayouts, root and content_layout. The inflate overloads pass the new view to bind,
 * which finds the two children by ID in that order. A missing child raises a NullPointerException
 * naming its ID.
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

public final class ScLayoutVoucherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the ID root beneath the bound view, so it is separate from the view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  private ScLayoutVoucherItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.root = root;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutVoucherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutVoucherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, run only when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.sc_layout_voucher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutVoucherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // If the view with this ID is not a ConstraintLayout, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The bound view itself must also be a ConstraintLayout for this cast.
      return new ScLayoutVoucherItemBinding((ConstraintLayout) rootView, root, contentLayout);
    }
    // For example, with root present and content_layout missing, the message names content_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
