/*
 * Binds the QR code image and the account id text of the wallet slider's QR code holder from
 * source, each found by id and then cast to its type. unbind only clears the binding's own
 * reference to the holder, and a second call throws.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class WalletSliderAdapter$WalletSliderQrCodeViewHolder_ViewBinding implements Unbinder {
  private WalletSliderAdapter.WalletSliderQrCodeViewHolder target;

  @UiThread
  public WalletSliderAdapter$WalletSliderQrCodeViewHolder_ViewBinding(
      WalletSliderAdapter.WalletSliderQrCodeViewHolder target, View source) {
    this.target = target;

    // castView raises an error naming the field when the view it finds is not an ImageView.
    target.qrCodeImageView = Utils.castView(Utils.findRequiredView(source, R.id.qrcode_image, "field 'qrCodeImageView'"), R.id.qrcode_image, "field 'qrCodeImageView'", ImageView.class);
    target.accountIdView = Utils.castView(Utils.findRequiredView(source, R.id.account_id, "field 'accountIdView'"), R.id.account_id, "field 'accountIdView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletSliderAdapter.WalletSliderQrCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
