package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views. Callers get null from getRoot and must not display it.
 */
public final class SplashScreenActivityBinding implements ViewBinding {
  // No root view is kept for this layout.
  @Override
  public View getRoot() {
    return null;
  }
}
