/*
 * Gives typed access to an already inflated product variant row: a LinearLayout root holding a
 * ProductVariantColorBubbleView and a label. bind is the only factory. It finds color_bubble_view
 * and then label, and throws a NullPointerException naming the first missing one.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.product.ProductVariantColorBubbleView;

public final class ProductDetailsVariantBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ProductVariantColorBubbleView colorBubbleView;

  @NonNull
  public final TextView label;

  public ProductDetailsVariantBinding(
      @NonNull final LinearLayout rootLayout,
      @NonNull final ProductVariantColorBubbleView colorBubbleView,
      @NonNull final TextView label) {
    this.rootLayout = rootLayout;
    this.colorBubbleView = colorBubbleView;
    this.label = label;
  }

  @NonNull
  public static ProductDetailsVariantBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup leaves this labeled block early with id at the ID that failed, so the message
    // after the block names it.
    missingId:
    {
      id = R.id.color_bubble_view;
      final ProductVariantColorBubbleView colorBubbleView =
          ViewBindings.findChildViewById(rootView, id);
      if (colorBubbleView == null) {
        break missingId;
      }

      id = R.id.label;
      final TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, which throws ClassCastException for any other root
      // type.
      return new ProductDetailsVariantBinding((LinearLayout) rootView, colorBubbleView, label);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
