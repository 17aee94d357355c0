/*
 * Inflates or binds the tooltip layout shown for a completed shopping list item and holds its root
 * ConstraintLayout plus the children root, message_text, tooltip_layout and image_view. The
 * inflate overloads delegate to bind, which looks up each child by ID beneath the given view, in
 * that order. The first lookup that fails ends the search and raises a NullPointerException naming
 * the missing ID. A returned binding therefore has every field non-null.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutShoppingListItemDoneTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found by the ID root, not the outer view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final LinearLayout tooltipLayout;

  @NonNull
  public final AppCompatImageView imageView;

  private ScLayoutShoppingListItemDoneTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root, @NonNull AppCompatTextView messageText, @NonNull LinearLayout tooltipLayout, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.root = root;
    this.messageText = messageText;
    this.tooltipLayout = tooltipLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutShoppingListItemDoneTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout parameters come from a container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutShoppingListItemDoneTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the addView below attaches it when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.sc_layout_shopping_list_item_done_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutShoppingListItemDoneTooltipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is assigned before each search, so when a lookup fails the error path reports exactly
      // that ID.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tooltip_layout;
      // If the view with this ID is not a LinearLayout, the assignment throws ClassCastException
      // rather than taking the missing-ID path.
      LinearLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The bound view must be a ConstraintLayout or this cast throws ClassCastException.
      return new ScLayoutShoppingListItemDoneTooltipBinding((ConstraintLayout) rootView, root, messageText, tooltipLayout, imageView);
    }
    // For example, with root and message_text present but tooltip_layout absent, the message names
    // tooltip_layout and image_view is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
