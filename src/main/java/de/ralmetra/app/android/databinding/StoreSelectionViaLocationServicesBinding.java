/*
 * Wraps an already inflated view whose root is a MaterialCardView containing a required Button
 * under enable_button. Only bind is provided, so the caller inflates the layout itself and hands
 * over its root. A missing button makes bind throw a NullPointerException naming the ID's resource
 * name.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;

public final class StoreSelectionViaLocationServicesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Button enableButton;

  public StoreSelectionViaLocationServicesBinding(@NonNull MaterialCardView rootView,
      @NonNull Button enableButton) {
    this.rootView = rootView;
    this.enableButton = enableButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreSelectionViaLocationServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enable_button;
      // The view under this ID must be a Button or a subclass, otherwise this assignment throws
      // ClassCastException.
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      // rootView must itself be a MaterialCardView; this cast runs only after the button is found.
      return new StoreSelectionViaLocationServicesBinding((MaterialCardView) rootView,
          enableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
