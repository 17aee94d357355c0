package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * This binding holds no views, and getRoot always returns null.
 */
public final class ScLayoutUserProfileDetailsBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
