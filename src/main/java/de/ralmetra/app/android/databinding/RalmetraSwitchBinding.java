/*
 * Attaches the ralmetra_switch layout's views into a caller-supplied parent and binds two image
 * views and a SwitchCompat found beneath it. Unlike the detached inflate pattern in the other
 * bindings, the parent itself becomes the binding's root.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class RalmetraSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SwitchCompat switchView;

  private RalmetraSwitchBinding(@NonNull View rootView,
      @NonNull ImageView icon,
      @NonNull ImageView imageView,
      @NonNull SwitchCompat switchView) {
    this.rootView = rootView;
    this.icon = icon;
    this.imageView = imageView;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The explicit null check throws before inflation, with the message parent. The two-argument
   * inflate attaches the layout's views to parent, so bind runs on parent, and the resulting root
   * is that ViewGroup, typed here only as View.
   */
  @NonNull
  public static RalmetraSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ralmetra_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static RalmetraSwitchBinding bind(@NonNull View rootView) {
    // Lookups run in the order icon, image_view, switch_view. If the block is left early, id names
    // the first one that was missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new RalmetraSwitchBinding(rootView, icon, imageView, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
