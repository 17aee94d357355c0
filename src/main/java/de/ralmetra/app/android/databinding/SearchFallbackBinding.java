package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root FrameLayout, which getRoot returns.
 */
public final class SearchFallbackBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public SearchFallbackBinding(@NonNull final FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
