package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the registration toolbar include. It is only created from an existing view through
 * bind.
 */
public final class BabyworldRegistrationChildActivityToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarImage;

  private BabyworldRegistrationChildActivityToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolbarImage) {
    this.rootView = rootView;
    this.toolbarImage = toolbarImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationChildActivityToolbarBinding bind(@NonNull View rootView) {
    int id = 2131362390;
    ImageView toolbarImage = ViewBindings.findChildViewById(rootView, id);
    if (toolbarImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BabyworldRegistrationChildActivityToolbarBinding((RelativeLayout) rootView,
        toolbarImage);
  }
}
