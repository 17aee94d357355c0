package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View, and priceText is the only child exposed.
 */
public final class ScLayoutTotalPriceViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView priceText;

  public ScLayoutTotalPriceViewBinding(@NonNull View rootView,
      @NonNull AppCompatTextView priceText) {
    this.rootView = rootView;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
