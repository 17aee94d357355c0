package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Keeps only the root FrameLayout as a field. getRoot returns it.
 */
public final class ShoppingListHistoryButtonViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public ShoppingListHistoryButtonViewHolderBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final MaterialButton historyButton) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
