package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * This binding holds no views, and getRoot always returns null, so callers cannot attach it.
 */
public final class ScLayoutReceiptLoadingItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
