/*
 * Holds typed references to the shopping-list headline layout, which has a FrameLayout root. Both
 * inflate overloads pass the new view tree to bind. bind looks up the container, the headline and
 * the icon by id under the root. It calls the private constructor only when all three are found,
 * so a returned binding never has a null view field. A missing view makes bind throw a
 * NullPointerException that names that view's resource.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ShoppingListHeadlineViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  private ShoppingListHeadlineViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull TextView headline,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.container = container;
    this.headline = headline;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingListHeadlineViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingListHeadlineViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind needs;
    // the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.shopping_list_headline_view_holder, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingListHeadlineViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its null test, so a break leaves id on the first missing view; if
    // the headline is absent, id holds R.id.headline and the message ends with that id's resource
    // name, such as one ending in ":id/headline".
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a FrameLayout throws ClassCastException even
      // after every child was found.
      return new ShoppingListHeadlineViewHolderBinding((FrameLayout) rootView, container, headline, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
