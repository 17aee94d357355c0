/*
 * Holds no views and offers no factory method; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailsDisruptorCouponBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
