/*
 * Binds the babyworld_feedback layout (a FrameLayout with a Button and an ImageView) so callers
 * get both views as typed fields. The inflate overloads create the tree and pass it to bind. bind
 * confirms both children exist and otherwise throws NullPointerException naming the absent id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyworldFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button feedbackButton;

  @NonNull
  public final ImageView feedbackImage;

  private BabyworldFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull Button feedbackButton,
      @NonNull ImageView feedbackImage) {
    this.rootView = rootView;
    this.feedbackButton = feedbackButton;
    this.feedbackImage = feedbackImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params of parent's
    // type; attaching is left to the addView call that follows, which requires a non-null parent.
    View root = inflater.inflate(R.layout.babyworld_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // feedback_button is searched first, so if both views are missing the exception names only
    // feedback_button.
    missingId: {
      id = R.id.feedback_button;
      Button feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.feedback_image;
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root type fails here with
      // ClassCastException rather than the missing-id exception.
      return new BabyworldFeedbackBinding((FrameLayout) rootView, feedbackButton, feedbackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
