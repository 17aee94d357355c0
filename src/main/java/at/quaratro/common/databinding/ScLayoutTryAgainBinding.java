package at.quaratro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Retry layout binding. Container and rootView hold the same LinearLayout when built through bind.
 */
public final class ScLayoutTryAgainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatButton retryButton;

  /**
   * container is the last parameter, after the retry button, unlike field order.
   */
  public ScLayoutTryAgainBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView messageText,
      @NonNull AppCompatButton retryButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.messageText = messageText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the icon, message text and retry button in that order. The first null result ends
   * binding with a NullPointerException naming its resource.
   */
  @NonNull
  public static ScLayoutTryAgainBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = 2131363324;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.a(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = 2131363325;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.a(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      id = 2131363326;
      AppCompatButton retryButton = (AppCompatButton) ViewBindings.a(id, rootView);
      if (retryButton == null) {
        break missingId;
      }

      // The root doubles as the container, so this cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      return new ScLayoutTryAgainBinding((LinearLayout) rootView, icon, messageText,
          retryButton, container);
    }
    // Only reached through a break, so id still holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
