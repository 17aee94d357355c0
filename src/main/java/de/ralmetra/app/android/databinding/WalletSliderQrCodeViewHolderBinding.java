/*
 * Binds the wallet_slider_qr_code_view_holder layout, a FrameLayout with an account id text and a
 * QR code image, to typed fields. inflate creates the layout, and bind verifies that both children
 * exist before building the instance.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class WalletSliderQrCodeViewHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView accountId;

  @NonNull
  public final ImageView qrCode;

  private WalletSliderQrCodeViewHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView accountId,
      @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.accountId = accountId;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletSliderQrCodeViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletSliderQrCodeViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned; attaching is left to the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wallet_slider_qr_code_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletSliderQrCodeViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_id;
      TextView accountId = ViewBindings.findChildViewById(rootView, id);
      if (accountId == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new WalletSliderQrCodeViewHolderBinding((FrameLayout) rootView, accountId, qrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
