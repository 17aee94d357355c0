/*
 * Binds the shopping_list_history_button_view_holder layout, whose root is a FrameLayout. Both
 * inflate overloads inflate the layout, optionally attach it to a parent, and pass the root to
 * bind. bind finds history_button or throws a NullPointerException naming that ID, so a returned
 * binding always has both fields set.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.ralmetra.app.android.R;

/**
 * Keeps the root FrameLayout and the history button. getRoot returns the root.
 */
public final class ShoppingListHistoryButtonViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final MaterialButton historyButton;

  public ShoppingListHistoryButtonViewHolderBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final MaterialButton historyButton) {
    this.rootLayout = rootLayout;
    this.historyButton = historyButton;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShoppingListHistoryButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListHistoryButtonViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent, when non-null, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.shopping_list_history_button_view_holder, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and parent must then be non-null or this throws
      // NullPointerException. Attaching precedes bind, so the view is already added if bind
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListHistoryButtonViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A null history_button lookup breaks out of this block, leaving id at R.id.history_button for
    // the message below.
    missingId: {
      id = R.id.history_button;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ShoppingListHistoryButtonViewHolderBinding((FrameLayout) rootView, historyButton);
    }
    // getResourceName gives the ID's package:type/entry name, so the message reads as the resource
    // name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
