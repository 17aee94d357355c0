package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root LinearLayout and its warning text. getRoot returns the root layout.
 */
public final class ProductDetailsAdultsOnlyWarningViewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView warningText;

  public ProductDetailsAdultsOnlyWarningViewBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final TextView warningText) {
    this.rootLayout = rootLayout;
    this.warningText = warningText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
