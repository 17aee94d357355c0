package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * No views are bound, and getRoot always returns null.
 */
public final class ScShoppingListSearchResultBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
