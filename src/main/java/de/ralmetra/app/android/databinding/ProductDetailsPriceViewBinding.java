/*
 * Binds the price section of product details, whose layout is inflated attached to a caller's
 * parent and then bound on that parent, so the parent is the binding's root. bind finds title,
 * price_action and sales_text in that order. It throws a NullPointerException naming the first one
 * absent; priceAction is typed as a ProductPriceView.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.product.ProductPriceView;

public final class ProductDetailsPriceViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProductPriceView priceAction;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView title;

  private ProductDetailsPriceViewBinding(@NonNull View rootView,
      @NonNull ProductPriceView priceAction,
      @NonNull TextView salesText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.priceAction = priceAction;
    this.salesText = salesText;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsPriceViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is both the attach target and the root that bind searches, so null is rejected at
    // once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attached inflation; the returned view is ignored because the children are looked up on
    // parent itself.
    inflater.inflate(R.layout.product_details_price_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailsPriceViewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id at the failing ID; for example, a missing
    // sales_text reports R.id.sales_text after title and price_action were found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.price_action;
      ProductPriceView priceAction = ViewBindings.findChildViewById(rootView, id);
      if (priceAction == null) {
        break missingId;
      }

      id = R.id.sales_text;
      TextView salesText = ViewBindings.findChildViewById(rootView, id);
      if (salesText == null) {
        break missingId;
      }

      // No cast is applied, so any container passed as parent works as the root.
      return new ProductDetailsPriceViewBinding(rootView, priceAction, salesText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
