/*
 * Binds the not-subscribed card layout, giving typed access to two image views, a title, a
 * validity text and a button under a FrameLayout root. Both inflate overloads delegate to bind,
 * which resolves the five children in field order and builds the binding only once every one of
 * them is present. A missing child ends in a NullPointerException naming its resource, so callers
 * get either a fully populated binding or none.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderDorriLiaNotSubscribedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondaryImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView validityView;

  @NonNull
  public final Button button;

  private ViewHolderDorriLiaNotSubscribedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView secondaryImageView, @NonNull TextView titleView, @NonNull TextView validityView, @NonNull Button button) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.titleView = titleView;
    this.validityView = validityView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
   * LayoutParams. Use the three-argument form when those attributes matter.
   */
  @NonNull
  public static ViewHolderDorriLiaNotSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDorriLiaNotSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_dorri_lia_not_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDorriLiaNotSubscribedBinding bind(@NonNull View rootView) {
    int id;
    // The checks run image, secondary image, title, validity, button. If, for example, title_view
    // is absent, the first two succeed, id holds R.id.title_view when the break happens, and the
    // exception message names that resource.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondary_image_view;
      ImageView secondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.validity_view;
      TextView validityView = ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new ViewHolderDorriLiaNotSubscribedBinding((FrameLayout) rootView, imageView, secondaryImageView, titleView, validityView, button);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message.
    // getResourceName throws Resources.NotFoundException if the root's resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
