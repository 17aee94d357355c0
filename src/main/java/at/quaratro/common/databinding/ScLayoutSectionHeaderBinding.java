package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * This header binding exposes no views, and getRoot always returns null.
 */
public final class ScLayoutSectionHeaderBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
