/*
 * Provides typed access to the single AppCompatButton in the sc_layout_cart_item_ingredients_state
 * layout. inflate builds the tree, and bind finds ingredientsButton by id below the root and wraps
 * it with the root ConstraintLayout.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutCartItemIngredientsStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ingredientsButton;

  private ScLayoutCartItemIngredientsStateBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton ingredientsButton) {
    this.rootView = rootView;
    this.ingredientsButton = ingredientsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no LayoutParams from its own
   * layout attributes.
   */
  @NonNull
  public static ScLayoutCartItemIngredientsStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutCartItemIngredientsStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_cart_item_ingredients_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutCartItemIngredientsStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets one shared throw report any missing view: break skips the return and
    // leaves id set to ingredients_button.
    missingId: {
      id = R.id.ingredients_button;
      AppCompatButton ingredientsButton = ViewBindings.findChildViewById(rootView, id);
      if (ingredientsButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ScLayoutCartItemIngredientsStateBinding((ConstraintLayout) rootView, ingredientsButton);
    }
    // getResourceName gives the full package:type/entry name, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
