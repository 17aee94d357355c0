/*
 * Binds the subscribed card layout: a FrameLayout root with two images, a points slider, subtitle,
 * validity and info texts, a button and a card view of a custom type. Both inflate overloads lead
 * to bind, which looks up all eight children in a fixed order and stops at the first one that is
 * absent. Only a complete set reaches the private constructor, so every public field of a returned
 * instance refers to a view found under the root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenCardView;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaPointsSliderView;

public final class ViewHolderDorriLiaSubscribedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondaryImageView;

  /**
   * Typed as the custom slider view. bind gets it through a generic cast, so the XML element with
   * this ID must be that class or a subclass of it.
   */
  @NonNull
  public final DorriLiaPointsSliderView pointsSlider;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView validityView;

  @NonNull
  public final Button button;

  @NonNull
  public final DorriLiaGlueckstaschenCardView glueckstaschenCard;

  @NonNull
  public final TextView infoView;

  /**
   * Only bind calls this. The arguments arrive in the same order as the lookups there, and none of
   * them is checked again here.
   */
  private ViewHolderDorriLiaSubscribedBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView secondaryImageView, @NonNull DorriLiaPointsSliderView pointsSlider, @NonNull TextView subtitleView, @NonNull TextView validityView, @NonNull Button button, @NonNull DorriLiaGlueckstaschenCardView glueckstaschenCard, @NonNull TextView infoView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.secondaryImageView = secondaryImageView;
    this.pointsSlider = pointsSlider;
    this.subtitleView = subtitleView;
    this.validityView = validityView;
    this.button = button;
    this.glueckstaschenCard = glueckstaschenCard;
    this.infoView = infoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDorriLiaSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderDorriLiaSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind casts. The attach step below then adds that same root.
    View root = inflater.inflate(R.layout.view_holder_dorri_lia_subscribed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDorriLiaSubscribedBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups share one exit. If the seventh, glueckstaschen_card, returns null, id was
    // set to R.id.glueckstaschen_card just before, the six views already found are dropped, and
    // control jumps to the resource-name lookup after the block.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.secondary_image_view;
      ImageView secondaryImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryImageView == null) {
        break missingId;
      }

      id = R.id.points_slider;
      DorriLiaPointsSliderView pointsSlider = ViewBindings.findChildViewById(rootView, id);
      if (pointsSlider == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.validity_view;
      TextView validityView = ViewBindings.findChildViewById(rootView, id);
      if (validityView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.glueckstaschen_card;
      DorriLiaGlueckstaschenCardView glueckstaschenCard = ViewBindings.findChildViewById(rootView, id);
      if (glueckstaschenCard == null) {
        break missingId;
      }

      id = R.id.info_view;
      TextView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      // The FrameLayout cast matches the root element the layout must have; any other root type
      // throws ClassCastException here even when all the children exist.
      return new ViewHolderDorriLiaSubscribedBinding((FrameLayout) rootView, imageView, secondaryImageView, pointsSlider, subtitleView, validityView, button, glueckstaschenCard, infoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
