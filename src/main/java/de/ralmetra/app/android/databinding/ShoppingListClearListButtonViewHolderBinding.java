/*
 * Binds the shopping_list_clear_list_button_view_holder layout: a LinearLayout root holding one
 * MaterialButton. Both inflate overloads inflate the layout, optionally attach it to a parent, and
 * pass the root to bind. bind finds clear_button or throws a NullPointerException naming that ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.ralmetra.app.android.R;

public final class ShoppingListClearListButtonViewHolderBinding implements ViewBinding {

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final LinearLayout rootLayout;

  public ShoppingListClearListButtonViewHolderBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final MaterialButton clearButton) {
    this.rootLayout = rootLayout;
    this.clearButton = clearButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShoppingListClearListButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back alone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListClearListButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned. A null parent with attachToParent
    // true fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.shopping_list_clear_list_button_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListClearListButtonViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // If clear_button is not found, the break skips the return and the message is built from
    // R.id.clear_button.
    missingId: {
      id = R.id.clear_button;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ShoppingListClearListButtonViewHolderBinding((LinearLayout) rootView, clearButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
