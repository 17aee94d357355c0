package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root ConstraintLayout and its warning text. getRoot returns the root layout.
 */
public final class ProductDetailsBiocideWarningViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView warningText;

  public ProductDetailsBiocideWarningViewBinding(
      @NonNull final ConstraintLayout rootLayout, @NonNull final TextView warningText) {
    this.rootLayout = rootLayout;
    this.warningText = warningText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
