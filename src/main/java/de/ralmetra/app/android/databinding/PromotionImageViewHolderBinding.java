/*
 * Binds the promotion_image_view_holder layout, a FrameLayout root holding a note text and a
 * ZoomImageView. Both inflate overloads inflate the layout, optionally attach it, and pass the
 * root to bind. bind finds note and then image, and throws a NullPointerException naming the first
 * one missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.ZoomImageView;

public final class PromotionImageViewHolderBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final TextView note;

  /**
   * Parameters come as root, note, image, which is not the field order; bind passes them in this
   * parameter order.
   */
  public PromotionImageViewHolderBinding(@NonNull final FrameLayout rootLayout,
      @NonNull final TextView note, @NonNull final ZoomImageView image) {
    this.rootLayout = rootLayout;
    this.image = image;
    this.note = note;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PromotionImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromotionImageViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back. attachToParent true with a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.promotion_image_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromotionImageViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id at the ID that failed; if note exists but image does not,
    // the message names image.
    missingId: {
      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.image;
      ZoomImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a FrameLayout.
      return new PromotionImageViewHolderBinding((FrameLayout) rootView, note, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
