/*
 * Binds the tracking activity layout under a FrameLayout root. It holds three buttons, three text
 * views, a plain loading view and an included loading layout. inflate builds the tree without
 * attaching it, attaches it on request, and calls bind. bind resolves the eight ids in
 * alphabetical order and calls the private constructor only when every one is present. The first
 * id it can't find ends bind with a NullPointerException that names that resource.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class TrackingActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  /**
   * Kept as a plain View, so only View-level members such as visibility are available on it.
   */
  @NonNull
  public final View loading;

  /**
   * A nested binding over the included layout found under R.id.loading_view, separate from the
   * plain loading view above.
   */
  @NonNull
  public final LoadingViewDefaultBinding loadingView;

  @NonNull
  public final Button rejectButton;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trackingText;

  private TrackingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull Button acceptButton,
      @NonNull Button declineButton,
      @NonNull View loading,
      @NonNull LoadingViewDefaultBinding loadingView,
      @NonNull Button rejectButton,
      @NonNull TextView text,
      @NonNull TextView title,
      @NonNull TextView trackingText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.loading = loading;
    this.loadingView = loadingView;
    this.rejectButton = rejectButton;
    this.text = text;
    this.title = title;
    this.trackingText = trackingText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind casts;
    // attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.tracking_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and each assigns id first, so only the earliest missing
    // view is reported; if both text and title were absent, text is checked first and is the one
    // named.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The included layout is wrapped right after it is found, and the constructor receives this
      // wrapper rather than the raw view.
      LoadingViewDefaultBinding binding_loadingView = LoadingViewDefaultBinding.bind(loadingView);

      id = R.id.reject_button;
      Button rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tracking_text;
      TextView trackingText = ViewBindings.findChildViewById(rootView, id);
      if (trackingText == null) {
        break missingId;
      }

      // The constructor arguments follow the field order; swapping two TextViews here would still
      // compile but would bind the wrong views. The root is cast to FrameLayout only at this
      // point.
      return new TrackingActivityBinding((FrameLayout) rootView, acceptButton, declineButton, loading, binding_loadingView, rejectButton, text, title, trackingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
