/*
 * Handles the result of adding a coupon to the wallet or removing it. On success, and also after
 * the one-per-wallet error toast, it copies the wallet state of the returned coupon into the
 * display model and redraws the coupon through the presenter's display. Every other status is only
 * logged.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.Context;
import android.widget.Toast;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.coupon.WalletManager;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class WalletResultConsumer implements Consumer {

  public final CouponPresenter presenter;
  public final Context context;
  public final CouponDisplayModel model;

  public WalletResultConsumer(CouponPresenter presenter, Context context, CouponDisplayModel model) {
    this.presenter = presenter;
    this.context = context;
    this.model = model;
  }

  @Override
  public void accept(Object that) {
    WalletManager.AddOrRemoveFromWalletResult wr = (WalletManager.AddOrRemoveFromWalletResult) that;
    switch(wr.status) {
      case ONLY_ONE_PER_WALLET_ERROR:
        Toast.makeText(context, R.string.coupon_not_available, Toast.LENGTH_SHORT).show();
        // falls through: the wallet state is updated in both cases
      case OK:
        // The state is taken from the result's coupon rather than toggled locally, so the model
        // ends up as the wallet reports it.
        boolean newWalletState = wr.coupon.isInWallet();
        model.setInWallet(newWalletState);
        // showError runs only when the coupon is now in the wallet, and it runs before showCoupon,
        // which redraws the coupon in both states.
        if (newWalletState) {
          ((CouponDisplay)presenter.display).showError();
        }
        ((CouponDisplay)presenter.display).showCoupon(model);
        break;
      default:
        Timber.d("addOrRemoveFromWallet failed with status: %s ", wr.status.name());
    }}
}
