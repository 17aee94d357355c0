/*
 * Binds the profile_babywelt_view_holder layout: a MaterialCardView root holding a
 * ProfileBabyworldStatusView. Both inflate overloads inflate the layout, optionally attach it to a
 * parent, and pass the root to bind. bind finds status_view or throws a NullPointerException
 * naming it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusView;

public final class ProfileBabyweltViewHolderBinding implements ViewBinding {

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final ProfileBabyworldStatusView statusView;

  public ProfileBabyweltViewHolderBinding(
      @NonNull final MaterialCardView rootCard,
      @NonNull final ProfileBabyworldStatusView statusView) {
    this.rootCard = rootCard;
    this.statusView = statusView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }

  @NonNull
  public static ProfileBabyweltViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the card is returned on its own without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBabyweltViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card itself is returned. attachToParent true requires a non-null
    // parent, otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.profile_babywelt_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBabyweltViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // If status_view is not found, the break skips the return and the message is built from
    // R.id.status_view.
    missingId: {
      id = R.id.status_view;
      ProfileBabyworldStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new ProfileBabyweltViewHolderBinding((MaterialCardView) rootView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
