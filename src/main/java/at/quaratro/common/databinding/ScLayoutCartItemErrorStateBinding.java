/*
 * Binds the sc_layout_cart_item_error_state layout. Its factories inflate the tree and call bind,
 * which requires an error message text view and a product image among the root's descendants. It
 * returns a holder with both, or throws NullPointerException naming the first id it could not
 * find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCartItemErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView errorMessageTextView;

  @NonNull
  public final AppCompatImageView productImage;

  private ScLayoutCartItemErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView errorMessageTextView, @NonNull AppCompatImageView productImage) {
    this.rootView = rootView;
    this.errorMessageTextView = errorMessageTextView;
    this.productImage = productImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartItemErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so inflate returns the layout root, which bind casts; attaching is done
   * afterwards with addView when attachToParent is true.
   */
  @NonNull
  public static ScLayoutCartItemErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_cart_item_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartItemErrorStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.error_message_text_view;
      // The generic lookup infers AppCompatTextView here, so a view with this id of another type
      // throws ClassCastException rather than reaching the null check.
      AppCompatTextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ScLayoutCartItemErrorStateBinding((ConstraintLayout) rootView, errorMessageTextView, productImage);
    }
    // id holds whichever of the two ids failed, because each break directly follows its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
