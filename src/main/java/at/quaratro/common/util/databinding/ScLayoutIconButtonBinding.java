/*
 * Binds the icon button layout, which is inflated straight into a required parent that then acts
 * as the root. bind looks up the icon image and the content text, and throws naming the first
 * child that is missing.
 */
package at.quaratro.common.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.util.R;

public final class ScLayoutIconButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView libIconImg;

  @NonNull
  public final AppCompatTextView libContentTxt;

  private ScLayoutIconButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView libIconImg, @NonNull AppCompatTextView libContentTxt) {
    this.rootView = rootView;
    this.libIconImg = libIconImg;
    this.libContentTxt = libContentTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutIconButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected because the layout must be attached to it and bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means the children live inside parent, so bind is given parent, not a
    // separate inflated view.
    inflater.inflate(R.layout.sc_layout_icon_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutIconButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is looked up before the text, and id is updated before each search. A break
    // therefore reports exactly the view that was not found.
    missingId: {
      id = R.id.lib_icon_img;
      AppCompatImageView libIconImg = ViewBindings.findChildViewById(rootView, id);
      if (libIconImg == null) {
        break missingId;
      }

      id = R.id.lib_content_txt;
      AppCompatTextView libContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (libContentTxt == null) {
        break missingId;
      }

      return new ScLayoutIconButtonBinding(rootView, libIconImg, libContentTxt);
    }
    // The resource name is resolved only on failure, so a successful bind does no name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
