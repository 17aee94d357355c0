/*
 * Binds a coupon settings card whose root is a MaterialCardView with two view stubs, one for a
 * badge and one for detail content. inflate creates the card, attaches it to the parent only on
 * request and checks that both stubs exist. It then returns the binding or throws with the first
 * missing id.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import de.ralmetra.app.android.R;

public final class CouponsSettingsViewHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The stubs are stored unexpanded; inflating one replaces it in the hierarchy, after which this
   * field still refers to the stub object.
   */
  @NonNull
  public final ViewStub badgeStub;

  @NonNull
  public final ViewStub detailStub;

  private CouponsSettingsViewHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull ViewStub badgeStub, @NonNull ViewStub detailStub) {
    this.rootView = rootView;
    this.badgeStub = badgeStub;
    this.detailStub = detailStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponsSettingsViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned view is the card, not the parent; a null
    // parent with attachToParent true throws there.
    View rootView = inflater.inflate(R.layout.coupons_settings_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    // Each lookup stores its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.badge_stub;
      ViewStub badgeStub = ViewBindings.findChildViewById(rootView, id);
      if (badgeStub == null) {
        break missingId;
      }

      id = R.id.detail_stub;
      ViewStub detailStub = ViewBindings.findChildViewById(rootView, id);
      if (detailStub == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView after both stubs are found; a different root type
      // throws ClassCastException.
      return new CouponsSettingsViewHolderBinding((MaterialCardView) rootView, badgeStub,
          detailStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
