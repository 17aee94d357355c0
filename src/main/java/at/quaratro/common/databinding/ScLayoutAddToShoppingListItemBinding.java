/*
 * Binds sc_layout_add_to_shopping_list_item, a ConstraintLayout-rooted layout, to four typed child
 * views: a BadgesLayout, a BaseListItemLayout, an AddToShoppingListHorizontalButton and a
 * PriceLayout. inflate either leaves the root detached or adds it to a parent on request, then
 * hands it to bind. bind resolves the four IDs in order and builds the binding only if each one is
 * present.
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
import com.lorrilix.core.views.AddToShoppingListHorizontalButton;
import com.lorrilix.core.views.list_items.BadgesLayout;
import com.lorrilix.core.views.list_items.BaseListItemLayout;
import com.lorrilix.core.views.list_items.PriceLayout;

public final class ScLayoutAddToShoppingListItemBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout so getRoot can return that type; bind enforces it with a cast on
   * the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgesLayout addToShoppingListLayoutBadgesLayout;

  @NonNull
  public final BaseListItemLayout addToShoppingListLayoutBaseListItemLayout;

  @NonNull
  public final AddToShoppingListHorizontalButton addToShoppingListLayoutButton;

  @NonNull
  public final PriceLayout addToShoppingListLayoutPriceLayout;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees the four
   * child fields are non-null.
   */
  private ScLayoutAddToShoppingListItemBinding(@NonNull ConstraintLayout rootView, @NonNull BadgesLayout addToShoppingListLayoutBadgesLayout, @NonNull BaseListItemLayout addToShoppingListLayoutBaseListItemLayout, @NonNull AddToShoppingListHorizontalButton addToShoppingListLayoutButton, @NonNull PriceLayout addToShoppingListLayoutPriceLayout) {
    this.rootView = rootView;
    this.addToShoppingListLayoutBadgesLayout = addToShoppingListLayoutBadgesLayout;
    this.addToShoppingListLayoutBaseListItemLayout = addToShoppingListLayoutBaseListItemLayout;
    this.addToShoppingListLayoutButton = addToShoppingListLayoutButton;
    this.addToShoppingListLayoutPriceLayout = addToShoppingListLayoutPriceLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddToShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params are not derived
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutAddToShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because with true the inflater would return the parent instead of
    // the layout's root; attaching via addView below keeps the inflated root as what bind
    // receives.
    View root = inflater.inflate(R.layout.sc_layout_add_to_shopping_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddToShoppingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.add_to_shopping_list_layout_badges_layout;
      // The assignment casts to BadgesLayout; a different view class under this ID throws
      // ClassCastException instead of reaching the missing-ID message.
      BadgesLayout addToShoppingListLayoutBadgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListLayoutBadgesLayout == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_layout_base_list_item_layout;
      BaseListItemLayout addToShoppingListLayoutBaseListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListLayoutBaseListItemLayout == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_layout_button;
      AddToShoppingListHorizontalButton addToShoppingListLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListLayoutButton == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_layout_price_layout;
      PriceLayout addToShoppingListLayoutPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListLayoutPriceLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is given a tree whose root is not a
      // ConstraintLayout.
      return new ScLayoutAddToShoppingListItemBinding((ConstraintLayout) rootView, addToShoppingListLayoutBadgesLayout, addToShoppingListLayoutBaseListItemLayout, addToShoppingListLayoutButton, addToShoppingListLayoutPriceLayout);
    }
    // Only reached via break; id then names the first of the four IDs that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
