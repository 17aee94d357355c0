/*
 * Binds the sale_price layout, a LinearLayout root holding three texts: sale_price,
 * sale_price_cent and sale_price_currency. Both inflate overloads inflate the layout, optionally
 * attach it, and pass the root to bind. bind finds the three in that order and throws a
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

public final class SalePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView salePrice;

  @NonNull
  public final TextView salePriceCent;

  @NonNull
  public final TextView salePriceCurrency;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private SalePriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView salePrice,
      @NonNull TextView salePriceCent,
      @NonNull TextView salePriceCurrency) {
    this.rootView = rootView;
    this.salePrice = salePrice;
    this.salePriceCent = salePriceCent;
    this.salePriceCurrency = salePriceCurrency;
  }

  /**
   * The return type is narrowed to LinearLayout so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. A null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.sale_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalePriceBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id at that ID; for example, a missing
    // sale_price_currency is reported after the other two were found.
    missingId: {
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
      return new SalePriceBinding((LinearLayout) rootView, salePrice, salePriceCent, salePriceCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
