/*
 * Binds the views that the bon_chance_points_slider layout adds into a parent the caller supplies:
 * a Guideline, a MaterialCardView and its label TextView. inflate puts those views directly into
 * parent and binds with parent as the root, so getRoot returns the caller's own parent. bind needs
 * all three children and throws naming the first one it cannot find.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;

public final class DorriLiaPointsSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialCardView sliderCard;

  @NonNull
  public final TextView sliderLabel;

  private DorriLiaPointsSliderBinding(@NonNull View rootView,
      @NonNull Guideline guideline,
      @NonNull MaterialCardView sliderCard,
      @NonNull TextView sliderLabel) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.sliderCard = sliderCard;
    this.sliderLabel = sliderLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DorriLiaPointsSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Views are added into parent, so a parent is required. A null parent is rejected with the
    // message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this LayoutInflater overload attaches the inflated views to parent and
    // returns parent. The return value is therefore unused, and parent is bound directly.
    inflater.inflate(R.layout.bon_chance_points_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static DorriLiaPointsSliderBinding bind(@NonNull View rootView) {
    int id;
    // Guideline is searched first, then slider_card, then slider_label. A break from any check
    // leaves id on that view's ID, which is reported below.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.slider_card;
      MaterialCardView sliderCard = ViewBindings.findChildViewById(rootView, id);
      if (sliderCard == null) {
        break missingId;
      }

      id = R.id.slider_label;
      TextView sliderLabel = ViewBindings.findChildViewById(rootView, id);
      if (sliderLabel == null) {
        break missingId;
      }

      // No cast is needed because the root is held as a plain View. Whatever parent was passed to
      // inflate becomes rootView unchanged.
      return new DorriLiaPointsSliderBinding(rootView, guideline, sliderCard, sliderLabel);
    }
    // Reached only after a break. The remembered ID is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
