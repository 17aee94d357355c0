/*
 * Wraps the sc_layout_add_to_shopping_list_product_item layout in a holder with typed references.
 * Either inflate overload creates the view tree and hands it to bind. bind finds the single
 * required AddToShoppingListLayout child by id and returns the holder, or throws
 * NullPointerException naming the missing id.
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
import com.lorrilix.core.views.list_items.AddToShoppingListLayout;

public final class ScLayoutAddToShoppingListProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToShoppingListLayout shoppingListLayout;

  private ScLayoutAddToShoppingListProductItemBinding(@NonNull ConstraintLayout rootView, @NonNull AddToShoppingListLayout shoppingListLayout) {
    this.rootView = rootView;
    this.shoppingListLayout = shoppingListLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddToShoppingListProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the call return the layout's own root instead of
   * parent, which is what bind needs. The manual addView then attaches it, and a true
   * attachToParent with a null parent fails there with NullPointerException.
   */
  @NonNull
  public static ScLayoutAddToShoppingListProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_add_to_shopping_list_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddToShoppingListProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id still set to the id that was not found, so
    // the message below names that view.
    missingId: {
      id = R.id.shopping_list_layout;
      AddToShoppingListLayout shoppingListLayout = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListLayout == null) {
        break missingId;
      }

      return new ScLayoutAddToShoppingListProductItemBinding((ConstraintLayout) rootView, shoppingListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
