/*
 * Binds the sc_layout_cart_item_manual_evaluation_state layout to a holder with its root
 * ConstraintLayout and the productHintImage view. inflate creates the tree, and bind looks the
 * image up by id, throwing NullPointerException with the resource name when it is absent.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCartItemManualEvaluationStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView productHintImage;

  private ScLayoutCartItemManualEvaluationStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView productHintImage) {
    this.rootView = rootView;
    this.productHintImage = productHintImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutCartItemManualEvaluationStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies LayoutParams for the root; with true, the root
   * is added to parent, which then must not be null.
   */
  @NonNull
  public static ScLayoutCartItemManualEvaluationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_cart_item_manual_evaluation_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartItemManualEvaluationStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.product_hint_image;
      // Only descendants of rootView are searched, so the root itself never matches this id.
      AppCompatImageView productHintImage = ViewBindings.findChildViewById(rootView, id);
      if (productHintImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is another view type.
      return new ScLayoutCartItemManualEvaluationStateBinding((ConstraintLayout) rootView, productHintImage);
    }
    // Reached only when the lookup above broke out, with id still naming product_hint_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
