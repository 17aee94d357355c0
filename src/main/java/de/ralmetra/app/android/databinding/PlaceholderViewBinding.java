/*
 * Gives typed access to the children of an already inflated placeholder layout: a button, a frame,
 * an image and two texts. bind is the only factory here, so callers inflate the layout themselves
 * and pass its root in. bind resolves each child by ID in a fixed order and builds the binding
 * with the root cast to RelativeLayout, passing that same object as both rootLayout and
 * placeholderLayout. getRoot and getRootLayout both return it.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class PlaceholderViewBinding implements ViewBinding {

  @NonNull
  public final Button button;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  // The root view again, exposed as a separate field
  @NonNull
  public final RelativeLayout placeholderLayout;

  /**
   * Stores the views as given and checks none of them; bind is the path that ensures each one was
   * found first.
   */
  public PlaceholderViewBinding(@NonNull final RelativeLayout rootLayout,
      @NonNull final Button button, @NonNull final FrameLayout frameLayout,
      @NonNull final ImageView imageView, @NonNull final TextView primaryText,
      @NonNull final TextView secondaryText, @NonNull final RelativeLayout placeholderLayout) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.placeholderLayout = placeholderLayout;
  }

  @NonNull
  public static PlaceholderViewBinding bind(@NonNull final View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control lands on
    // the error path with id still holding the ID that was not found. For example, if button is
    // found but frame_layout is absent, id is R.id.frame_layout at the break.
    missingId:
    {
      id = R.id.button;
      final Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primary_text;
      final TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      final TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new PlaceholderViewBinding((RelativeLayout) rootView, button, frameLayout, imageView,
          primaryText, secondaryText, (RelativeLayout) rootView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message names the missing view in readable form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
