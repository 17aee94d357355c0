/*
 * Binds product_details_variant_selector_view: a FrameLayout root with an arrow image, a selector
 * view, a title, and an included layout that has its own ProductDetailsVariantBinding. bind finds
 * the four ids in order and hands the view found for the included layout to
 * ProductDetailsVariantBinding.bind. This binding therefore exists only if both levels resolve.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ProductDetailsVariantSelectorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final View selectorView;

  @NonNull
  public final TextView titleView;

  /**
   * A nested binding rather than a View: its root is the view found under variant_container, and
   * its own fields reach the views inside it.
   */
  @NonNull
  public final ProductDetailsVariantBinding variantContainer;

  private ProductDetailsVariantSelectorViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrowView, @NonNull View selectorView, @NonNull TextView titleView, @NonNull ProductDetailsVariantBinding variantContainer) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.selectorView = selectorView;
    this.titleView = titleView;
    this.variantContainer = variantContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsVariantSelectorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsVariantSelectorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_variant_selector_view, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsVariantSelectorViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.selector_view;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.variant_container;
      // Looked up as a plain View first, so the missing-id check below works the same way as for
      // the other views.
      View variantContainerView = ViewBindings.findChildViewById(rootView, id);
      if (variantContainerView == null) {
        break missingId;
      }
      // Passes the variant_container view, not rootView, to ProductDetailsVariantBinding.bind as
      // its root.
      ProductDetailsVariantBinding variantContainer = ProductDetailsVariantBinding.bind(variantContainerView);

      return new ProductDetailsVariantSelectorViewBinding((FrameLayout) rootView, arrowView, selectorView, titleView, variantContainer);
    }
    // Covers only the four ids checked in this method, not the views inside the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
