/*
 * Binds the sc_layout_notification_item layout to a holder with a message text view, a separator
 * and a close image. inflate creates the tree, and bind looks up the three by id below the root
 * ConstraintLayout in that order. It builds the holder only when all three exist.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView messageTextView;

  /**
   * Held as a plain View, so any view type under separator_view is accepted.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView closeImageView;

  private ScLayoutNotificationItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView messageTextView, @NonNull View separatorView, @NonNull AppCompatImageView closeImageView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.separatorView = separatorView;
    this.closeImageView = closeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes the call return the layout root for bind; addView attaches it
   * afterwards when attachToParent is true, and needs a non-null parent.
   */
  @NonNull
  public static ScLayoutNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutNotificationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The first id not found ends the block: with message_text_view present and separator_view
      // missing, close_image_view is never looked up and separator_view is named.
      id = R.id.message_text_view;
      AppCompatTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScLayoutNotificationItemBinding((ConstraintLayout) rootView, messageTextView, separatorView, closeImageView);
    }
    // id holds the failing step's id, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
