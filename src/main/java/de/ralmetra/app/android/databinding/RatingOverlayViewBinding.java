/*
 * Binds the rating_overlay_view layout, a LinearLayout root holding a rating label and two texts
 * used as later and never choices. Both inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind finds rating_label, later_button and never_button in that
 * order, and throws a NullPointerException naming the first one absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class RatingOverlayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView laterButton;

  @NonNull
  public final TextView neverButton;

  @NonNull
  public final TextView ratingLabel;

  /**
   * Private, so instances come only from bind. The parameter order here differs from the lookup
   * order in bind, so a new view needs a slot in both places.
   */
  private RatingOverlayViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView laterButton,
      @NonNull TextView neverButton,
      @NonNull TextView ratingLabel) {
    this.rootView = rootView;
    this.laterButton = laterButton;
    this.neverButton = neverButton;
    this.ratingLabel = ratingLabel;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingOverlayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingOverlayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.rating_overlay_view, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingOverlayViewBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id at the ID that failed; for example, a missing never_button
    // is reported after rating_label and later_button were found.
    missingId: {
      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.later_button;
      TextView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.never_button;
      TextView neverButton = ViewBindings.findChildViewById(rootView, id);
      if (neverButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new RatingOverlayViewBinding((LinearLayout) rootView, laterButton, neverButton, ratingLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
