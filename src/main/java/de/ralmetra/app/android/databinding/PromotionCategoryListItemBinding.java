/*
 * Inflates promotion_category_list_item, whose root is itself a ProductSlider, and binds no child
 * views. slider, getRoot and getSlider all refer to that one root view.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.ProductSlider;

public final class PromotionCategoryListItemBinding implements ViewBinding {
  @NonNull

  private final ProductSlider rootView;

  @NonNull
  public final ProductSlider slider;

  @NonNull
  public static PromotionCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without being attached. It is attached below only when
    // attachToParent is true, which requires a non-null parent.
    View rootView = inflater.inflate(R.layout.promotion_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // With no child ids to look up, the only check is on the root itself, and the message names
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a ProductSlider.
    ProductSlider slider = (ProductSlider) rootView;

    return new PromotionCategoryListItemBinding((ProductSlider) rootView, slider);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private PromotionCategoryListItemBinding(@NonNull ProductSlider rootView,
      @NonNull ProductSlider slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @NonNull
  public ProductSlider getSlider() {
    return rootView;
  }
}
