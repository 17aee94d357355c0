package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds a MaterialCardView root and its label. getRoot returns the card.
 */
public final class PromotionListMoreItemBinding implements ViewBinding {

  @NonNull
  public final TextView label;

  @NonNull
  public final MaterialCardView rootCard;

  public PromotionListMoreItemBinding(
      @NonNull final MaterialCardView rootCard, @NonNull final TextView label) {
    this.rootCard = rootCard;
    this.label = label;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootCard;
  }
}
