/*
 * Binds a LinearLayout row of three shortcut buttons for user booking, website and YouTube.
 * inflate builds the layout and passes it to bind, which finds the buttons in that order and
 * throws a NullPointerException naming the first missing ID. The private constructor leaves bind
 * as the only source of instances.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class MoreExternShortcutsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userBookingButton;

  @NonNull
  public final Button websiteButton;

  @NonNull
  public final Button youtubeButton;

  private MoreExternShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull Button userBookingButton,
      @NonNull Button websiteButton,
      @NonNull Button youtubeButton) {
    this.rootView = rootView;
    this.userBookingButton = userBookingButton;
    this.websiteButton = websiteButton;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreExternShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the row detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreExternShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params.
    View root = inflater.inflate(R.layout.more_extern_shortcuts, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreExternShortcutsBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so after a break it names the missing button.
    int id;
    missingId: {
      id = R.id.user_booking_button;
      Button userBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (userBookingButton == null) {
        break missingId;
      }

      id = R.id.website_button;
      Button websiteButton = ViewBindings.findChildViewById(rootView, id);
      if (websiteButton == null) {
        break missingId;
      }

      id = R.id.youtube_button;
      Button youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MoreExternShortcutsBinding((LinearLayout) rootView, userBookingButton, websiteButton, youtubeButton);
    }
    // A missing website button, for example, yields a message ending in :id/website_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
