package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.views.AddToShoppingListButton;
import com.lorrilix.core.views.list_items.BaseListItemLayout;

/**
 * Search row binding: the root layout, the add-to-shopping-list button and the list item layout,
 * each set once.
 */
public final class ScLayoutSearchItemBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AddToShoppingListButton addToShoppingListButton;

  @NonNull
  public final BaseListItemLayout listItemLayout;

  /**
   * The argument order matches field order, and getRoot returns the root ConstraintLayout.
   */
  public ScLayoutSearchItemBaseBinding(@NonNull ConstraintLayout root,
      @NonNull AddToShoppingListButton addToShoppingListButton,
      @NonNull BaseListItemLayout listItemLayout) {
    this.root = root;
    this.addToShoppingListButton = addToShoppingListButton;
    this.listItemLayout = listItemLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
