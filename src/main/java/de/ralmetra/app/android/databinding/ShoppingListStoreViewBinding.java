package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.shopping.UpsertStoreButtonView;

/**
 * Pairs the FrameLayout root with its upsert button. There is no inflate or bind method, so
 * callers pass both views to the constructor.
 */
public final class ShoppingListStoreViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final UpsertStoreButtonView upsertButton;

  public ShoppingListStoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull UpsertStoreButtonView upsertButton) {
    this.rootView = rootView;
    this.upsertButton = upsertButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
