/*
 * Wraps the babywelt_children_list_newsletter_box layout (a FrameLayout root holding a
 * SwitchCompat and two TextViews) and hands callers typed references to those views. Both inflate
 * methods end in bind, and callers can also pass an already inflated tree straight to bind. bind
 * either returns a binding with all three child fields set or throws NullPointerException naming
 * the id it could not find. The instance keeps no other state; its fields point at live views
 * inside the tree that getRoot returns.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class BabyweltChildrenListNewsletterBoxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat newsletterSwitch;

  @NonNull
  public final TextView newsletterText;

  @NonNull
  public final TextView newsletterTextView;

  private BabyweltChildrenListNewsletterBoxBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat newsletterSwitch,
      @NonNull TextView newsletterText,
      @NonNull TextView newsletterTextView) {
    this.rootView = rootView;
    this.newsletterSwitch = newsletterSwitch;
    this.newsletterText = newsletterText;
    this.newsletterTextView = newsletterTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyweltChildrenListNewsletterBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout_ attributes are not turned into
    // layout params and the caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyweltChildrenListNewsletterBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for parent's type without
    // adding the view; the view is added below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.babywelt_children_list_newsletter_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyweltChildrenListNewsletterBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup one failure path: id is set before each search, so a
    // break leaves it holding the id that was missing, and because the lookups run in field order
    // only the first missing view is reported.
    missingId: {
      id = R.id.newsletter_switch;
      SwitchCompat newsletterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newsletterSwitch == null) {
        break missingId;
      }

      id = R.id.newsletter_text;
      TextView newsletterText = ViewBindings.findChildViewById(rootView, id);
      if (newsletterText == null) {
        break missingId;
      }

      id = R.id.newsletter_text_view;
      TextView newsletterTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsletterTextView == null) {
        break missingId;
      }

      return new BabyweltChildrenListNewsletterBoxBinding((FrameLayout) rootView, newsletterSwitch, newsletterText, newsletterTextView);
    }
    // Example: if newsletter_switch is found but newsletter_text is not, id still holds
    // R.id.newsletter_text here and the message ends in its full package:id/newsletter_text name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
