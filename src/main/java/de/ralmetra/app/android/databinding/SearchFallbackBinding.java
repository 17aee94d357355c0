/*
 * Binds the search_fallback layout, a FrameLayout root whose children are not referenced. The
 * inflate overloads inflate it, optionally attach it, and pass the root to bind. bind only checks
 * for null and casts.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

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

  @NonNull
  public static SearchFallbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is returned alone without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_fallback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFallbackBinding bind(@NonNull View rootView) {
    // With no IDs to look up, this explicit null test is the only check, and it fails with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the root is not a FrameLayout.
    return new SearchFallbackBinding((FrameLayout) rootView);
  }
}
