/*
 * Binds view_holder_home_gallery_no_snap, whose root is a Gallery. The constructor is private, so
 * instances come only from bind, reached directly or through inflate. rootView is private as well
 * and is read through getRoot, which is declared to return Gallery. Both fields end up referring
 * to the root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ViewHolderHomeGalleryNoSnapBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as Gallery.
   */
  @NonNull
  private final Gallery rootView;

  @NonNull
  public final Gallery gallery;

  private ViewHolderHomeGalleryNoSnapBinding(@NonNull Gallery rootView,
      @NonNull Gallery gallery) {
    this.rootView = rootView;
    this.gallery = gallery;
  }

  @Override
  @NonNull
  public Gallery getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHomeGalleryNoSnapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHomeGalleryNoSnapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_home_gallery_no_snap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHomeGalleryNoSnapBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass both casts and be stored; this fails at once, naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast root fills both constructor arguments, so gallery and getRoot() return one
    // object; a non-Gallery root throws ClassCastException here.
    Gallery gallery = (Gallery) rootView;
    return new ViewHolderHomeGalleryNoSnapBinding((Gallery) rootView, gallery);
  }
}
