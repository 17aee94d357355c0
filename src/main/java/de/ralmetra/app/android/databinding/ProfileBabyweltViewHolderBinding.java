package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusView;

/**
 * Holds a MaterialCardView root wrapping a ProfileBabyworldStatusView. getRoot returns the card.
 */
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
}
