/*
 * Wraps a toolbar view that holds a back button and a toolbar image, giving typed access to both.
 * Other bindings find a child by id and pass it to bind, which looks up the two images inside that
 * child. bind either returns a binding or throws, naming the first id not found.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldRegistrationChildActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView toolbarImage;

  private BabyworldRegistrationChildActivityToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationChildActivityToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both images are found, so a wrong root type
      // fails with ClassCastException, not the missing-id message.
      return new BabyworldRegistrationChildActivityToolbarBinding((RelativeLayout) rootView,
          backButton, toolbarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
