package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * There are no view fields here, and getRoot always returns null.
 */
public final class ScLayoutRecentSearchTermItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
