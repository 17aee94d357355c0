/*
 * Wraps the bookmark_button layout, whose root is itself the image, so the same ImageView is
 * exposed both as the root and as bookmarkImage. Both inflate overloads end in bind, which also
 * accepts a view inflated elsewhere.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syritia.blaetterkatalog.xcore.android.R;

public final class BookmarkButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView bookmarkImage;

  private BookmarkButtonBinding(@NonNull ImageView rootView, @NonNull ImageView bookmarkImage) {
    this.rootView = rootView;
    this.bookmarkImage = bookmarkImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent,
    // which is what bind expects; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.bookmark_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarkButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // There is nothing to look up by id: the root is the image, so a root that is not an ImageView
    // fails with ClassCastException.
    ImageView bookmarkImage = (ImageView) rootView;

    return new BookmarkButtonBinding((ImageView) rootView, bookmarkImage);
  }
}
