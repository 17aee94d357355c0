/*
 * Inflates or binds the shopping list item layout and holds its root ConstraintLayout together
 * with five children found by ID: root, divider, list_item_layout, delete_overlay and item_view.
 * Both inflate overloads pass the new view to bind, which looks up the children in that order and
 * throws naming the first ID it cannot find. The bound view is stored twice, as the private field
 * behind getRoot and as the public rootView field.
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
import com.lorrilix.core.views.list_items.BaseListItemLayout;

public final class ScLayoutShoppingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Both this field and itemView are BaseListItemLayout instances, but they are found under
   * different IDs, list_item_layout and item_view.
   */
  @NonNull
  public final BaseListItemLayout listItemLayout;

  @NonNull
  public final View deleteOverlay;

  @NonNull
  public final BaseListItemLayout itemView;

  /**
   * Holds the same object as rootView_, typed as View instead of ConstraintLayout.
   */
  @NonNull
  public final View rootView;

  private ScLayoutShoppingListItemBinding(@NonNull ConstraintLayout rootView_, @NonNull ConstraintLayout root, @NonNull View divider, @NonNull BaseListItemLayout listItemLayout, @NonNull View deleteOverlay, @NonNull BaseListItemLayout itemView, @NonNull View rootView) {
    this.rootView_ = rootView_;
    this.root = root;
    this.divider = divider;
    this.listItemLayout = listItemLayout;
    this.deleteOverlay = deleteOverlay;
    this.itemView = itemView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ScLayoutShoppingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutShoppingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attachToParent alone decides the addView below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.sc_layout_shopping_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutShoppingListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.root;
      // Lookups stop at the first miss, so later IDs are not checked once an earlier one is
      // absent.
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.list_item_layout;
      BaseListItemLayout listItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (listItemLayout == null) {
        break missingId;
      }

      id = R.id.delete_overlay;
      View deleteOverlay = ViewBindings.findChildViewById(rootView, id);
      if (deleteOverlay == null) {
        break missingId;
      }

      id = R.id.item_view;
      // A view with this ID that is not a BaseListItemLayout throws ClassCastException at this
      // assignment.
      BaseListItemLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      // The bound view is passed both as the ConstraintLayout root and as the plain View for the
      // public field, so both refer to one object.
      return new ScLayoutShoppingListItemBinding((ConstraintLayout) rootView, root, divider, listItemLayout, deleteOverlay, itemView, (View) rootView);
    }
    // For example, if root, divider and list_item_layout are found but delete_overlay is missing,
    // the message names delete_overlay and item_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
