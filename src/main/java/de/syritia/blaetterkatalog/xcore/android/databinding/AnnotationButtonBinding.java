/*
 * Wraps a layout whose root is itself an ImageView, so the binding's root and its one public field
 * are the same view. inflate builds the view from R.layout.annotation_button and hands it to bind,
 * which checks it and casts it. A caller that already has the view calls bind directly.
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

public final class AnnotationButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView annotationImage;

  private AnnotationButtonBinding(@NonNull ImageView rootView,
      @NonNull ImageView annotationImage) {
    this.rootView = rootView;
    this.annotationImage = annotationImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnotationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnotationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params from it.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.annotation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnotationButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    ImageView annotationImage = (ImageView) rootView;

    return new AnnotationButtonBinding((ImageView) rootView, annotationImage);
  }
}
