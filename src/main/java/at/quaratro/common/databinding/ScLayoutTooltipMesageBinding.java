package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * No views are bound here, and getRoot always returns null.
 */
public final class ScLayoutTooltipMesageBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
