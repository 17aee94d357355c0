/*
 * Binds the primary and secondary buttons of component_button_pair, whose content is inflated
 * straight into a parent the caller supplies. Because inflate binds the parent itself, getRoot
 * returns that parent rather than a view of this layout, and the buttons are looked up among the
 * parent's children.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ComponentButtonPairBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private ComponentButtonPairBinding(@NonNull View rootView,
      @NonNull Button primaryButton,
      @NonNull Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonPairBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is only annotated as non-null, so it is checked here so that a null fails with
    // a clear message before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call adds the layout's content to parent itself, so no
    // separate addView follows.
    inflater.inflate(R.layout.component_button_pair, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentButtonPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondary_button;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new ComponentButtonPairBinding(rootView, primaryButton, secondaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
