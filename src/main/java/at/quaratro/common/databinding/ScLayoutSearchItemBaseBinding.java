/*
 * Inflates or binds the base search item layout and holds its root ConstraintLayout together with
 * the children root, add_to_shopping_list_button and list_item_layout. Both inflate overloads pass
 * the new view to bind, which looks up the children by ID in that order and throws a
 * NullPointerException naming the first missing one. A binding is only returned once every field
 * has been found.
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
import com.lorrilix.core.views.AddToShoppingListButton;
import com.lorrilix.core.views.list_items.BaseListItemLayout;

public final class ScLayoutSearchItemBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by the ID root, distinct from the outer view that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AddToShoppingListButton addToShoppingListButton;

  @NonNull
  public final BaseListItemLayout listItemLayout;

  private ScLayoutSearchItemBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AddToShoppingListButton addToShoppingListButton, @NonNull BaseListItemLayout listItemLayout) {
    this.rootView = rootView;
    this.root = root;
    this.addToShoppingListButton = addToShoppingListButton;
    this.listItemLayout = listItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutSearchItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the created view has no parent-supplied layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutSearchItemBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below handles attachment and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sc_layout_search_item_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutSearchItemBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      // Each lookup stores its ID in id before searching, so the error path always knows which ID
      // failed.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_button;
      // If the view with this ID has a different class, the assignment throws ClassCastException
      // rather than reaching the missing-ID path.
      AddToShoppingListButton addToShoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListButton == null) {
        break missingId;
      }

      id = R.id.list_item_layout;
      BaseListItemLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout.
      return new ScLayoutSearchItemBaseBinding((ConstraintLayout) rootView, root, addToShoppingListButton, listItemLayout);
    }
    // For example, when root and add_to_shopping_list_button exist but list_item_layout does not,
    // the message names list_item_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
