/*
 * Binds a FrameLayout container layout that holds a Gallery view found by id. The inflate
 * overloads build the view unattached, add it to the parent when asked, and hand it to bind.
 * getRoot narrows the ViewBinding return type to FrameLayout.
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
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ComponentGalleryContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Gallery gallery;

  private ComponentGalleryContainerBinding(@NonNull FrameLayout rootView,
      @NonNull Gallery gallery) {
    this.rootView = rootView;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is never attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGalleryContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind needs, and
    // not the parent.
    View root = inflater.inflate(R.layout.component_gallery_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGalleryContainerBinding bind(@NonNull View rootView) {
    int id;
    // The only required child is gallery, so any failure here names the gallery id's resource
    // name.
    missingId: {
      id = R.id.gallery;
      Gallery gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout, and a different root type throws
      // ClassCastException.
      return new ComponentGalleryContainerBinding((FrameLayout) rootView, gallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
