package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root LinearLayout and the clear MaterialButton. getRoot returns the root layout.
 */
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
}
