/*
 * Binds the current_page_display layout, whose root is itself a CurrentPageDisplay. No children
 * are looked up. bind casts the given view and stores that one object twice, as the root and as
 * pageLabel, so both fields refer to the same view.
 */
package de.syritia.blaetterkatalog.xcore.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.CurrentPageDisplay;

public final class CurrentPageDisplayBinding implements ViewBinding {
  @NonNull
  private final CurrentPageDisplay rootView;

  @NonNull
  public final CurrentPageDisplay pageLabel;

  private CurrentPageDisplayBinding(@NonNull CurrentPageDisplay rootView,
      @NonNull CurrentPageDisplay pageLabel) {
    this.rootView = rootView;
    this.pageLabel = pageLabel;
  }

  @Override
  @NonNull
  public CurrentPageDisplay getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentPageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentPageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.current_page_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentPageDisplayBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, so this check is what stops a null argument. Without
    // it, the casts would pass null through and build a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CurrentPageDisplay pageLabel = (CurrentPageDisplay) rootView;

    return new CurrentPageDisplayBinding((CurrentPageDisplay) rootView, pageLabel);
  }
}
