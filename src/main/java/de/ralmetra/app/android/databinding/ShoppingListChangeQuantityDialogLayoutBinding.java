/*
 * Binds the shopping_list_change_quantity_dialog_layout tree: a NumberPicker and its title text.
 * inflate inflates the layout and calls bind. bind checks both IDs in order and returns a binding
 * only when both views exist. Otherwise it throws, naming the first missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ShoppingListChangeQuantityDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NumberPicker found under the valid_numbers ID. Its range and values are not set anywhere
   * in this binding.
   */
  @NonNull
  public final NumberPicker validNumbers;

  @NonNull
  public final TextView validNumbersDialogTitle;

  private ShoppingListChangeQuantityDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker validNumbers,
      @NonNull TextView validNumbersDialogTitle) {
    this.rootView = rootView;
    this.validNumbers = validNumbers;
    this.validNumbersDialogTitle = validNumbersDialogTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListChangeQuantityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListChangeQuantityDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. An attach happens only through the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.shopping_list_change_quantity_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListChangeQuantityDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // valid_numbers is checked before valid_numbers_dialog_title, so if both are absent, the error
    // names valid_numbers.
    missingId: {
      id = R.id.valid_numbers;
      NumberPicker validNumbers = ViewBindings.findChildViewById(rootView, id);
      if (validNumbers == null) {
        break missingId;
      }

      id = R.id.valid_numbers_dialog_title;
      TextView validNumbersDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (validNumbersDialogTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast fails with ClassCastException if the
      // root is not a FrameLayout.
      return new ShoppingListChangeQuantityDialogLayoutBinding((FrameLayout) rootView, validNumbers, validNumbersDialogTitle);
    }
    // getResourceName converts the failing id to its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
