/*
 * Inflates the sc_layout_offline_info layout into a required parent and binds against that parent,
 * so getRoot returns the parent and infoImageView is found among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutOfflineInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView infoImageView;

  private ScLayoutOfflineInfoBinding(@NonNull View rootView, @NonNull AppCompatImageView infoImageView) {
    this.rootView = rootView;
    this.infoImageView = infoImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutOfflineInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent with a named NullPointerException before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The non-null parent makes this overload attach the views, so bind searches the parent, where
    // an earlier child holding info_image_view would be found first.
    inflater.inflate(R.layout.sc_layout_offline_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutOfflineInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.info_image_view;
      AppCompatImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      // No cast: rootView stays the View passed to bind.
      return new ScLayoutOfflineInfoBinding(rootView, infoImageView);
    }
    // Reached only through the break, with id still info_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
