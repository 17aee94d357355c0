package at.quaratro.common.util.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; getRoot returns null, so callers get no root view from this binding.
 */
public final class ScLayoutBarcodeProgressViewBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
