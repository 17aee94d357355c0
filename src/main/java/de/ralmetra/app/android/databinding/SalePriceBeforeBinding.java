/*
 * Binds the sale_price_before layout, a LinearLayout root holding a sale_price_before text, a
 * strike_through view and three sale price texts. Both inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind finds sale_price_before, strike_through,
 * sale_price, sale_price_cent and sale_price_currency in that order, and throws a
 * NullPointerException naming the first one absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class SalePriceBeforeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salePriceBefore;

  @NonNull
  public final TextView salePriceCent;

  @NonNull
  public final TextView salePriceCurrency;

  /**
   * Typed as a plain View, so any view class carrying the strike_through ID satisfies the lookup.
   */
  @NonNull
  public final View strikeThrough;

  /**
   * Private, so instances come only from bind. The parameter order differs from the lookup order,
   * so new views need a slot in both.
   */
  private SalePriceBeforeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView salePrice,
      @NonNull TextView salePriceBefore,
      @NonNull TextView salePriceCent,
      @NonNull TextView salePriceCurrency,
      @NonNull View strikeThrough) {
    this.rootView = rootView;
    this.salePrice = salePrice;
    this.salePriceBefore = salePriceBefore;
    this.salePriceCent = salePriceCent;
    this.salePriceCurrency = salePriceCurrency;
    this.strikeThrough = strikeThrough;
  }

  /**
   * The return type is narrowed to LinearLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalePriceBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalePriceBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned; parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.sale_price_before, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, and a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalePriceBeforeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id at the ID that failed; for example, if the first three are
    // found but sale_price_cent is not, the message names sale_price_cent.
    missingId: {
      id = R.id.sale_price_before;
      TextView salePriceBefore = ViewBindings.findChildViewById(rootView, id);
      if (salePriceBefore == null) {
        break missingId;
      }

      id = R.id.strike_through;
      View strikeThrough = ViewBindings.findChildViewById(rootView, id);
      if (strikeThrough == null) {
        break missingId;
      }

      id = R.id.sale_price;
      TextView salePrice = ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.sale_price_cent;
      TextView salePriceCent = ViewBindings.findChildViewById(rootView, id);
      if (salePriceCent == null) {
        break missingId;
      }

      id = R.id.sale_price_currency;
      TextView salePriceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (salePriceCurrency == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SalePriceBeforeBinding((LinearLayout) rootView, salePrice, salePriceBefore, salePriceCent, salePriceCurrency, strikeThrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
