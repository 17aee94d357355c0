/*
 * Binds a view that is itself an InterestsView, first checking that it contains a GridLayout child
 * with the gridlayout ID.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.view.InterestsView;

public final class InterestsViewBinding implements ViewBinding {
  @NonNull
  private final InterestsView rootView;

  @NonNull
  public final InterestsView interestsView;

  /**
   * rootView and interestsView receive the same object from bind, so either field reaches the
   * root.
   */
  private InterestsViewBinding(@NonNull InterestsView rootView, @NonNull GridLayout gridlayout,
      @NonNull InterestsView interestsView) {
    this.rootView = rootView;
    this.interestsView = interestsView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridlayout;
      GridLayout gridlayout = rootView.findViewById(id);
      if (gridlayout == null) {
        break missingId;
      }

      // The root itself is the interests view; this cast throws ClassCastException if bind
      // receives any other view type.
      InterestsView interestsView = (InterestsView) rootView;

      return new InterestsViewBinding((InterestsView) rootView, gridlayout, interestsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
