/*
 * Binds the coupon sorting view, whose root is a CouponsSettingsSortingView with three option
 * texts. bind looks up four text views in order, the first under option_text, and throws naming
 * the first id not found. The constructor keeps three of the four.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsSortingView;

public final class CouponsSettingsSortingViewBinding implements ViewBinding {
  @NonNull
  private final CouponsSettingsSortingView rootView;

  /**
   * The three option text fields come from first_option_text, second_option_text and
   * third_option_text, in bind's lookup order.
   */
  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  /**
   * optionText is the second parameter, so each later argument sits one position after the field
   * it fills.
   */
  private CouponsSettingsSortingViewBinding(@NonNull CouponsSettingsSortingView rootView,
      @NonNull TextView optionText, @NonNull TextView firstOptionText,
      @NonNull TextView secondOptionText, @NonNull TextView thirdOptionText) {
    // optionText is only required to be present; it is not kept.
    this.rootView = rootView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsSettingsSortingViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      // option_text is checked first: if it is missing, bind throws with that id even when all
      // three option texts exist.
      id = R.id.option_text;
      TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.first_option_text;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.second_option_text;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      id = R.id.third_option_text;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      // The root is cast to CouponsSettingsSortingView only after all four lookups succeed.
      return new CouponsSettingsSortingViewBinding((CouponsSettingsSortingView) rootView,
          optionText, firstOptionText, secondOptionText, thirdOptionText);
    }
    // For example, with option_text present but second_option_text missing, id holds
    // R.id.second_option_text here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
