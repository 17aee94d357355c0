/*
 * Binds profile_babyworld_status_view into a caller-supplied container. inflate adds the layout's
 * views to parent and binds against parent, so parent becomes the binding's root. bind resolves
 * amount_babyworld_box, button and description_intent in that order, and throws naming the first
 * one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProfileBabyworldStatusViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is the caller's container; bind never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView amountBabyworldBox;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout descriptionIntent;

  private ProfileBabyworldStatusViewBinding(@NonNull View rootView,
      @NonNull TextView amountBabyworldBox,
      @NonNull Button button,
      @NonNull LinearLayout descriptionIntent) {
    this.rootView = rootView;
    this.amountBabyworldBox = amountBabyworldBox;
    this.button = button;
    this.descriptionIntent = descriptionIntent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBabyworldStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because inflation here always attaches into parent, and binding uses
    // parent as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent directly.
    inflater.inflate(R.layout.profile_babyworld_status_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileBabyworldStatusViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_babyworld_box;
      TextView amountBabyworldBox = ViewBindings.findChildViewById(rootView, id);
      if (amountBabyworldBox == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description_intent;
      LinearLayout descriptionIntent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionIntent == null) {
        break missingId;
      }

      // rootView is stored uncast, so bind also accepts any view that already contains these
      // children, not only one filled by inflate.
      return new ProfileBabyworldStatusViewBinding(rootView, amountBabyworldBox, button, descriptionIntent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
