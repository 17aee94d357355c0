package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * This row binding exposes no views, and getRoot always returns null.
 */
public final class ScMultiselectColorRowBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
