/*
 * Binds the campaign_code_coupon layout, whose root is a LinearLayout rather than a FrameLayout.
 * The root holds a button, a code text, an icon, a QR code image, a separator and a title. Both
 * inflate overloads end in bind, which resolves the six children in field order and builds the
 * binding only when all are present. getRoot returns the LinearLayout type, so callers can use it
 * as one without a cast.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class CampaignCodeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView code;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView qrCode;

  /**
   * Typed as plain View, so any view class under the separator id is accepted without a
   * ClassCastException.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  private CampaignCodeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button button,
      @NonNull TextView code,
      @NonNull ImageView icon,
      @NonNull ImageView qrCode,
      @NonNull View separator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.code = code;
    this.icon = icon;
    this.qrCode = qrCode;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignCodeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignCodeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, layout params come from parent's type; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.campaign_code_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignCodeCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the layout's root; passing a tree with another root
      // type to bind fails here.
      return new CampaignCodeCouponBinding((LinearLayout) rootView, button, code, icon, qrCode, separator, title);
    }
    // Example: with button, code and icon present but qr_code missing, id still holds
    // R.id.qr_code, and the message is the fixed prefix followed by the package:id/qr_code name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
