/*
 * Binds view_holder_cart_coupon_invalid_information, a ConstraintLayout root with one required
 * TextView under message_text. The one-argument inflate passes no parent and no attachment. The
 * three-argument form inflates detached, optionally attaches, and delegates to bind. bind finds
 * the text view, or throws a NullPointerException whose message is the ID's resource name.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ViewHolderCartCouponInvalidInformationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public ViewHolderCartCouponInvalidInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCartCouponInvalidInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCartCouponInvalidInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_cart_coupon_invalid_information, parent, false);
    // parent must be non-null when attachToParent is true; attachment precedes bind, so the root
    // is already added if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCartCouponInvalidInformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_text;
      // A view of another class under message_text causes a ClassCastException on this assignment,
      // not the missing-view error.
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root cast runs only after message_text is found; a non-ConstraintLayout root throws
      // ClassCastException.
      return new ViewHolderCartCouponInvalidInformationBinding((ConstraintLayout) rootView, messageText);
    }
    // Reached only via the break. For example, a layout without message_text yields a message
    // ending in id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
