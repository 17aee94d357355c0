/*
 * Handles taps on coupons shown by a CouponDisplay by putting them into or taking them out of the
 * wallet. onCouponClicked flips the model's in-wallet flag and updates the view at once, then asks
 * WalletManager to toggle the coupon. On the main thread, handleWalletResult sets the flag from
 * the stored coupon and passes the model to the view and to scanAndGoController. onCreate must run
 * first because it fills the @Inject fields, and onDestroy disposes the latest toggle
 * subscription.
 */
package de.ralmetra.app.android.coupon;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.BabyworldCouponObserver;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.NetworkMonitor;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.event.ActivateCouponEvent;
import de.ralmetra.app.android.main.ShowLoginViewEvent;
import de.ralmetra.app.android.promotion.PromotionManager;
import de.ralmetra.app.android.scanandgo.SGController;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

public class CouponPresenter extends Presenter<CouponDisplay> {

    @Inject
    PromotionManager promotionManager;
    @Inject
    ShoppingManager shoppingManager;
    @Inject
    NetworkMonitor networkMonitor;
    @Inject
    WalletManager walletManager;
    @Inject
    SGController scanAndGoController;
    @Inject
    BabyworldCouponObserver babyworldCouponObserver;

    /**
     * Holds only the latest toggle subscription; each click replaces it, and onDestroy disposes
     * whichever one is current.
     */
    Disposable disposable;

    public void onCouponClicked(final CouponDisplayModel clickedModel, Context context, int couponPosition) {
        if (clickedModel == null) {
            return;
        }
        // While the view reports clicks as blocked, the tap changes nothing locally and sends no
        // request.
        if (this.getView().isCouponClickBlocked()) {
            return;
        }

        // Exclusive coupons are never toggled here. When online they trigger a login view through
        // the event bus; when offline they show a short error toast.
        if (clickedModel.showAsExclusive()) {
            if (networkMonitor.isOnline()) {
                EventBus.getDefault().post(new ShowLoginViewEvent());
            } else {
                Toast.makeText(context, context.getString(R.string.coupon_exclusive_connection_error), Toast.LENGTH_SHORT).show();
            }

            return;
        }

        // Update the local wallet state before the request completes
        if (!clickedModel.isInWallet()) {
            // ActivateCouponEvent is posted only when a coupon is added, not when it is removed.
            clickedModel.setInWallet(true);
            this.getView().showCouponAdded(couponPosition);
            EventBus.getDefault().post(new ActivateCouponEvent(clickedModel));
        } else {
            clickedModel.setInWallet(false);
            this.getView().showCouponRemoved();
        }

        long primaryId = clickedModel.getPrimary();
        // The result is observed on the main thread because handleWalletResult shows toasts and
        // updates the view.
        disposable = walletManager.toggleCouponInWallet(primaryId).observeOn(AndroidSchedulers.mainThread()).subscribe(walletResult -> handleWalletResult(context, clickedModel, walletResult), ErrorConsumer.INSTANCE);
        this.getView().onWalletUpdateStarted();
    }

    public void handleWalletResult(Context context, CouponDisplayModel clickedModel, WalletManager.AddOrRemoveFromWalletResult walletResult) {
        CouponsDisplayController.CouponTypeFilter couponTypeFilter = CouponsDisplayController.nonCampaignFilter;

        switch (walletResult.getStatus()) {
            case OK:
                //nix to do
                break;
            case ONLY_ONE_PER_WALLET_ERROR:
                Toast.makeText(context, R.string.coupon_only_one_per_wallet_message, Toast.LENGTH_SHORT).show();
                break;
            default:
                Timber.d("addOrRemoveFromWallet failed with status: %s ", walletResult.getStatus().name());
                break;
        }

        // For OK and ONLY_ONE_PER_WALLET_ERROR, the flag is set to whatever getInWalletLocal
        // reports for the stored coupon, so a tap rejected by the one-per-wallet rule gets the
        // stored state rather than the optimistic one. Any other status is only logged and keeps
        // the flag as it was set on click.
        if (walletResult.getStatus() == WalletManager.AddOrRemoveFromWalletStatus.OK ||
                walletResult.getStatus() == WalletManager.AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR) {

            clickedModel.setInWallet(walletResult.getCoupon().getInWalletLocal());
            getView().updateCoupon(clickedModel, babyworldCouponObserver);

            scanAndGoController.addCoupon(clickedModel);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before any click is handled, since every @Inject field stays null until this
        // injection.
        Injector.getAppComponent().injectCouponPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Ends a pending toggle so its result no longer reaches the presenter's view after
        // destruction.
        RxUtils.disposeQuietly(disposable);
    }

    /**
     * A failed wallet toggle is only logged; the display keeps the local state set on click.
     */
    static final class ErrorConsumer implements Consumer<Throwable> {
        /**
         * A single shared instance is enough because the consumer holds no state.
         */
        static final ErrorConsumer INSTANCE = new ErrorConsumer();

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "toggling the coupon in the wallet failed");
        }
    }
}
