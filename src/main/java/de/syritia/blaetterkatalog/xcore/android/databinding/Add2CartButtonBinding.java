/*
 * Wraps the add_2_cart_button layout, whose root is itself the only view, an ImageView. The root
 * and add2CartImage are therefore the same object. bind does no child lookups and fails only on a
 * null root or a root of the wrong type.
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

public final class Add2CartButtonBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView add2CartImage;

  private Add2CartButtonBinding(@NonNull ImageView rootView, @NonNull ImageView add2CartImage) {
    this.rootView = rootView;
    this.add2CartImage = add2CartImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static Add2CartButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Add2CartButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens below, only on request, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.add_2_cart_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Add2CartButtonBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive the same cast view. A root that is not an ImageView throws a
    // ClassCastException.
    ImageView add2CartImage = (ImageView) rootView;
    return new Add2CartButtonBinding((ImageView) rootView, add2CartImage);
  }
}
