/*
 * Wraps a view that is itself the customer card floating action button, with no child lookups,
 * exposing that one object through two identically typed accessors.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.core.CustomerCardFloatingActionButton;

public final class CustomerCardFabBinding implements ViewBinding {
  @NonNull
  private final CustomerCardFloatingActionButton rootView;

  private CustomerCardFabBinding(@NonNull CustomerCardFloatingActionButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomerCardFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public CustomerCardFloatingActionButton getRootButton() {
    return rootView;
  }

  /**
   * Only casts the given view; a view of any other type makes this throw ClassCastException.
   */
  @NonNull
  public static CustomerCardFabBinding bind(@NonNull View rootView) {
    return new CustomerCardFabBinding((CustomerCardFloatingActionButton) rootView);
  }
}
