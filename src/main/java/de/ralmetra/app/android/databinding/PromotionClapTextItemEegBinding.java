/*
 * A ViewBinding implementation with no fields, constructor or bind method beyond its getRoot.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PromotionClapTextItemEegBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }

}
