/*
 * ViewBinding with no views or factory methods, whose getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProductDetailsDisruptorBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }

}
