/*
 * Binds a home-screen catalog item under a FrameLayout root: an inner FrameLayout container, an
 * image, and name and price texts. inflate creates the view tree and bind pulls out the four
 * children, throwing if any is missing. The same binding therefore works for freshly inflated
 * roots and for roots created elsewhere.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderHomeCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view from rootView even though both are FrameLayouts. findChildViewById skips the
   * view it is given, so a root carrying this ID would not satisfy the lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  private ViewHolderHomeCatalogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container,
      @NonNull ImageView image,
      @NonNull TextView name,
      @NonNull TextView price) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.name = name;
    this.price = price;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHomeCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHomeCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the returned root, not the parent. Adding it afterwards with addView gives the
    // same tree as inflating with attachToRoot true.
    View root = inflater.inflate(R.layout.view_holder_home_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHomeCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The constructor arguments run root, container, image, name, price. The root cast fails if
      // the layout's top element is not a FrameLayout.
      return new ViewHolderHomeCatalogBinding((FrameLayout) rootView, container, image, name, price);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
