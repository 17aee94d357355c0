/*
 * Inflates or binds the receipt slip layout, whose root is a ConstraintLayout holding two
 * ZigZagLayout children (root and bottom_zig_zag) and a top_zig_zag view. The inflate overloads
 * delegate to bind, which finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID it cannot find.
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
import com.lorrilix.core.views.ZigZagLayout;

public final class ScLayoutReceiptSlipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although named root, this is a ZigZagLayout child found by ID, not the ConstraintLayout that
   * getRoot returns.
   */
  @NonNull
  public final ZigZagLayout root;

  @NonNull
  public final ZigZagLayout bottomZigZag;

  /**
   * Declared only as View, so callers that need ZigZagLayout behaviour from it must cast it
   * themselves.
   */
  @NonNull
  public final View topZigZag;

  private ScLayoutReceiptSlipBinding(@NonNull ConstraintLayout rootView, @NonNull ZigZagLayout root, @NonNull ZigZagLayout bottomZigZag, @NonNull View topZigZag) {
    this.rootView = rootView;
    this.root = root;
    this.bottomZigZag = bottomZigZag;
    this.topZigZag = topZigZag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutReceiptSlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutReceiptSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added afterwards only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_layout_receipt_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutReceiptSlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      // If the view carrying this ID is not a ZigZagLayout, the assignment throws
      // ClassCastException instead of taking the missing-ID path.
      ZigZagLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.bottom_zig_zag;
      ZigZagLayout bottomZigZag = ViewBindings.findChildViewById(rootView, id);
      if (bottomZigZag == null) {
        break missingId;
      }

      id = R.id.top_zig_zag;
      // Any view type is accepted for this ID, so only its absence can fail here.
      View topZigZag = ViewBindings.findChildViewById(rootView, id);
      if (topZigZag == null) {
        break missingId;
      }

      return new ScLayoutReceiptSlipBinding((ConstraintLayout) rootView, root, bottomZigZag, topZigZag);
    }
    // For example, if only bottom_zig_zag is missing, root is found first and the message names
    // bottom_zig_zag; top_zig_zag is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
