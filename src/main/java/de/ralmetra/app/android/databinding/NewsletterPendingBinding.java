/*
 * Gives typed access to one CardView inside a FrameLayout root. inflate creates the view tree, and
 * bind checks that the pending_card id is present before building the binding.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

/**
 * Binding of newsletter_pending: the card shown while a newsletter subscription awaits its
 * confirmation.
 */
public final class NewsletterPendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView pendingCard;

  /**
   * Only bind calls this, after the card lookup has succeeded.
   */
  private NewsletterPendingBinding(@NonNull FrameLayout rootView, @NonNull CardView pendingCard) {
    this.rootView = rootView;
    this.pendingCard = pendingCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsletterPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsletterPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. The view is attached afterward if
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.newsletter_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsletterPendingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pending_card;
      CardView pendingCard = ViewBindings.findChildViewById(rootView, id);
      if (pendingCard == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new NewsletterPendingBinding((FrameLayout) rootView, pendingCard);
    }
    // Reached only when pending_card is missing, and the exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
