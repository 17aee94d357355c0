/*
 * Wraps the fragment_product_group layout in a typed holder of five required views under a
 * FrameLayout root. inflate produces the tree and defers to bind. bind finds each id in order and
 * throws a NullPointerException naming the first one it cannot find; otherwise it hands all five
 * to the private constructor.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;
import de.ralmetra.app.android.ui.promotion.ProductSlider;

public final class FragmentProductGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Kept as plain View, so bind only checks that something exists at dialog_action_primary.
   * dialogActionSecondary is handled the same way.
   */
  @NonNull
  public final View dialogActionPrimary;

  @NonNull
  public final View dialogActionSecondary;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProductSlider productSlider;

  @NonNull
  public final MaterialCardView viewProductsSliderCard;

  /**
   * Private. Two parameters are both View, so swapping primary and secondary at the call would
   * compile unnoticed.
   */
  private FragmentProductGroupBinding(@NonNull FrameLayout rootView,
      @NonNull View dialogActionPrimary,
      @NonNull View dialogActionSecondary,
      @NonNull LoadingView loadingView,
      @NonNull ProductSlider productSlider,
      @NonNull MaterialCardView viewProductsSliderCard) {
    this.rootView = rootView;
    this.dialogActionPrimary = dialogActionPrimary;
    this.dialogActionSecondary = dialogActionSecondary;
    this.loadingView = loadingView;
    this.productSlider = productSlider;
    this.viewProductsSliderCard = viewProductsSliderCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, while a non-null parent still gives the
    // root matching layout params.
    View root = inflater.inflate(R.layout.fragment_product_group, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id on the failed lookup's resource and skips the return, landing in the
    // error path after the block.
    missingId: {
      id = R.id.dialog_action_primary;
      View dialogActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_action_secondary;
      View dialogActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (dialogActionSecondary == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.product_slider;
      ProductSlider productSlider = ViewBindings.findChildViewById(rootView, id);
      if (productSlider == null) {
        break missingId;
      }

      id = R.id.view_products_slider_card;
      MaterialCardView viewProductsSliderCard = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsSliderCard == null) {
        break missingId;
      }

      return new FragmentProductGroupBinding((FrameLayout) rootView, dialogActionPrimary, dialogActionSecondary, loadingView, productSlider, viewProductsSliderCard);
    }
    // For example, with product_slider absent, id is R.id.product_slider here and its resource
    // name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
