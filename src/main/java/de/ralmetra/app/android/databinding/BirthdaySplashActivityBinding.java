/*
 * Inflates birthday_splash_activity without a parent and exposes its RelativeLayout root, a
 * TextView field named button, the splash ImageView and the included loading layout as a nested
 * binding. inflate checks the three ids in order and throws a NullPointerException naming the
 * first one absent; otherwise every field is set.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class BirthdaySplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView button;

  /**
   * Wraps the included layout's own views; it is built from the view found under
   * layout_loading_view.
   */
  @NonNull
  public final LoadingViewDefaultBinding layoutLoadingView;

  @NonNull
  public final ImageView splash;

  private BirthdaySplashActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView button, @NonNull LoadingViewDefaultBinding layoutLoadingView,
      @NonNull ImageView splash) {
    this.rootView = rootView;
    this.button = button;
    this.layoutLoadingView = layoutLoadingView;
    this.splash = splash;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BirthdaySplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.birthday_splash_activity, null, false);
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout_loading_view;
      View layoutLoadingView = rootView.findViewById(id);
      if (layoutLoadingView == null) {
        break missingId;
      }
      // Binding the include only after its null check means LoadingViewDefaultBinding.bind never
      // sees null.
      LoadingViewDefaultBinding binding_layoutLoadingView = LoadingViewDefaultBinding.bind(layoutLoadingView);

      id = R.id.splash;
      ImageView splash = rootView.findViewById(id);
      if (splash == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other type fails
      // here with ClassCastException.
      return new BirthdaySplashActivityBinding((RelativeLayout) rootView, button,
          binding_layoutLoadingView, splash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
