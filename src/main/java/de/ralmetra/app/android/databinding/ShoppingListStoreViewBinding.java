/*
 * Binds the shopping_list_store_view layout, a FrameLayout root holding one required
 * UpsertStoreButtonView. The one-argument inflate delegates with no parent. The three-argument
 * form inflates detached, attaches on request, then calls bind, which looks up the button and
 * throws a NullPointerException naming its ID if it is absent.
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

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shopping.UpsertStoreButtonView;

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

  @NonNull
  public static ShoppingListStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_list_store_view, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching happens before bind, so a missing button throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListStoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.upsert_button;
      UpsertStoreButtonView upsertButton = ViewBindings.findChildViewById(rootView, id);
      if (upsertButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout; this cast runs only
      // after the button is found.
      return new ShoppingListStoreViewBinding((FrameLayout) rootView, upsertButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
