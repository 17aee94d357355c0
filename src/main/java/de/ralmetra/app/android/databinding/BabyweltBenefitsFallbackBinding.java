/*
 * View binding for the benefits fallback layout, whose root is a BabyweltBenefitsView holding a
 * button, a title and a subtitle. inflate builds the layout detached, adds it to the parent only
 * when asked, and then calls bind. bind looks up the three children and throws a
 * NullPointerException naming the first id that is missing.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyweltBenefitsView;

public final class BabyweltBenefitsFallbackBinding implements ViewBinding {
  @NonNull
  private final BabyweltBenefitsView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private BabyweltBenefitsFallbackBinding(@NonNull BabyweltBenefitsView rootView,
      @NonNull Button button,
      @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public BabyweltBenefitsView getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyweltBenefitsFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyweltBenefitsFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the BabyweltBenefitsView root; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.babywelt_benefits_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyweltBenefitsFallbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is button, title, subtitle, and only this order decides which id a
      // failure reports. Example: with title and subtitle both missing, the message names title.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The arguments follow the constructor order, with subtitle before title. Swapping them
      // would put each TextView into the other's field without any error.
      return new BabyweltBenefitsFallbackBinding((BabyweltBenefitsView) rootView, button, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
