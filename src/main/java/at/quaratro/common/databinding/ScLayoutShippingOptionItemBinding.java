/*
 * Inflates the sc_layout_shipping_option_item layout, or wraps a view already inflated from it,
 * and exposes its ConstraintLayout root, an image view and two text views as final fields. inflate
 * always hands the root to bind, which checks the three IDs in order and creates the binding only
 * when all are present.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutShippingOptionItemBinding implements ViewBinding {
  /**
   * The view given to bind, narrowed to ConstraintLayout and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lsoiSelectedImg;

  @NonNull
  public final AppCompatTextView scShoppingOptionDescriptionText;

  @NonNull
  public final AppCompatTextView scShoppingOptionTitleText;

  /**
   * Private, so bind is the only caller and passes only views it has found.
   */
  private ScLayoutShippingOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lsoiSelectedImg, @NonNull AppCompatTextView scShoppingOptionDescriptionText, @NonNull AppCompatTextView scShoppingOptionTitleText) {
    this.rootView = rootView;
    this.lsoiSelectedImg = lsoiSelectedImg;
    this.scShoppingOptionDescriptionText = scShoppingOptionDescriptionText;
    this.scShoppingOptionTitleText = scShoppingOptionTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutShippingOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; in
   * that case parent must be non-null.
   */
  @NonNull
  public static ScLayoutShippingOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_shipping_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutShippingOptionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID first, so the break leaves id naming the first view not found, and
    // the lookups after it do not run.
    missingId: {
      id = R.id.lsoi_selected_img;
      AppCompatImageView lsoiSelectedImg = ViewBindings.findChildViewById(rootView, id);
      if (lsoiSelectedImg == null) {
        break missingId;
      }

      id = R.id.sc_shopping_option_description_text;
      AppCompatTextView scShoppingOptionDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (scShoppingOptionDescriptionText == null) {
        break missingId;
      }

      id = R.id.sc_shopping_option_title_text;
      AppCompatTextView scShoppingOptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scShoppingOptionTitleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ScLayoutShippingOptionItemBinding((ConstraintLayout) rootView, lsoiSelectedImg, scShoppingOptionDescriptionText, scShoppingOptionTitleText);
    }
    // For example, without sc_shopping_option_title_text the message ends with a name of the form
    // package:id/sc_shopping_option_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
