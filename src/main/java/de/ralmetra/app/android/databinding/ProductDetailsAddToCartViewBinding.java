/*
 * Binds the add-to-cart section of product details, whose layout is inflated attached to a
 * caller's parent ViewGroup rather than standing alone. inflate attaches the layout to parent and
 * then binds parent itself, so parent becomes the binding's root and getRoot returns it. bind
 * finds headline, date_text, add_to_cart and separator in that order and throws a
 * NullPointerException naming the first one absent.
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
import de.ralmetra.app.android.ui.product.AddToCartView;
import de.ralmetra.app.android.ui.shared.view.Separator;

public final class ProductDetailsAddToCartViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AddToCartView addToCart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView headline;

  @NonNull
  public final Separator separator;

  private ProductDetailsAddToCartViewBinding(@NonNull View rootView,
      @NonNull AddToCartView addToCart,
      @NonNull TextView dateText,
      @NonNull TextView headline,
      @NonNull Separator separator) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.dateText = dateText;
    this.headline = headline;
    this.separator = separator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsAddToCartViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent serves both as the attach target and as the binding root, so a null parent is
    // rejected up front with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. Its return value is not kept because bind
    // searches parent for the children directly.
    inflater.inflate(R.layout.product_details_add_to_cart_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailsAddToCartViewBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that comes back null breaks here to the error path, with id holding the ID that
    // failed; for example, a missing separator leaves id at R.id.separator.
    missingId: {
      id = R.id.headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.add_to_cart;
      AddToCartView addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.separator;
      Separator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, so whatever container the caller passed in
      // serves as the root.
      return new ProductDetailsAddToCartViewBinding(rootView, addToCart, dateText, headline, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
