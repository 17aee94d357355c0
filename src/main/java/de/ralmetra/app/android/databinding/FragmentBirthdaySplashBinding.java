/*
 * Binds the birthday splash layout: a loading view and a splash image inside a RelativeLayout
 * root. bind checks loading_binding first and wraps it in a LoadingViewDefaultBinding, then checks
 * splash_image, and throws with the first missing id. The constructor also fills splash by
 * searching the root for the splash id itself, outside that check.
 */
package de.ralmetra.app.android.databinding;

import de.ralmetra.app.android.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBirthdaySplashBinding implements ViewBinding {

  /**
   * Set in the constructor from the splash id, separately from splashImage, which bind supplies
   * from splash_image.
   */
  @NonNull
  public final ImageView splash;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingViewDefaultBinding loadingBinding;

  @NonNull
  public final ImageView splashImage;

  private FragmentBirthdaySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingViewDefaultBinding loadingBinding, @NonNull ImageView splashImage) {
    this.splash = ViewBindings.findChildViewById(rootView, R.id.splash);
    this.rootView = rootView;
    this.loadingBinding = loadingBinding;
    this.splashImage = splashImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBirthdaySplashBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.loading_binding;
      View loadingBinding = ViewBindings.findChildViewById(rootView, id);
      if (loadingBinding == null) {
        break missingId;
      }
      // Wrapped right after its null check, so LoadingViewDefaultBinding.bind runs before
      // splash_image is looked up.
      LoadingViewDefaultBinding binding_loadingBinding = LoadingViewDefaultBinding.bind(loadingBinding);

      id = R.id.splash_image;
      ImageView splashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after both lookups; a different root type throws
      // ClassCastException.
      return new FragmentBirthdaySplashBinding((RelativeLayout) rootView, binding_loadingBinding,
          splashImage);
    }
    // For example, a missing splash_image leaves id at R.id.splash_image, whose resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
