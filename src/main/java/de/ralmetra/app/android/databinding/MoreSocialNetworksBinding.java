/*
 * Wraps the more_social_networks layout so its four buttons can be reached as typed fields of an
 * object whose root is a FrameLayout. Both inflate overloads create the view and hand it to bind.
 * bind looks up each button by id and builds the binding only if all four are found, and throws
 * otherwise.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class MoreSocialNetworksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button facebookButton;

  @NonNull
  public final Button fotoweltButton;

  @NonNull
  public final Button instagramButton;

  @NonNull
  public final Button twitterButton;

  /**
   * Private, so every instance comes from bind after all four lookups have returned non-null
   * views.
   */
  private MoreSocialNetworksBinding(@NonNull FrameLayout rootView,
      @NonNull Button facebookButton,
      @NonNull Button fotoweltButton,
      @NonNull Button instagramButton,
      @NonNull Button twitterButton) {
    this.rootView = rootView;
    this.facebookButton = facebookButton;
    this.fotoweltButton = fotoweltButton;
    this.instagramButton = instagramButton;
    this.twitterButton = twitterButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSocialNetworksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSocialNetworksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding is done by hand below, and only when
    // asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.more_social_networks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSocialNetworksBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a view is missing, the block is left with that view's id
    // still in id, and the later views are not searched.
    missingId: {
      id = R.id.facebook_button;
      Button facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.fotowelt_button;
      Button fotoweltButton = ViewBindings.findChildViewById(rootView, id);
      if (fotoweltButton == null) {
        break missingId;
      }

      id = R.id.instagram_button;
      Button instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.twitter_button;
      Button twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      return new MoreSocialNetworksBinding((FrameLayout) rootView, facebookButton, fotoweltButton, instagramButton, twitterButton);
    }
    // Turns the int id into a name such as package:id/fotowelt_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
