/*
 * Activated campaigns tab of the wallet: uses the activated coupons layout, a placeholder with
 * campaign texts and an ActivatedCampaignsAdapter, and reloads all wallet coupons whenever the
 * wallet manager reports campaign changes.
 */
package de.ralmetra.app.android.wallet;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.util.PlaceholderViewController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

import timber.log.Timber;

public class ActivatedCampaignsFragment extends ActivatedBaseCouponsFragment {

    @Override
    protected int getLayoutRes() {
        // The layout must contain the coupons list and placeholder ids, or binding fails.
        return R.layout.activated_coupons_fragment;
    }

    @Override
    protected void loadCoupons() {
        // getAllCoupons runs on subscription and its errors are logged. The adapter cast holds
        // because createAdapter always returns an ActivatedCampaignsAdapter.
        dataDisposable = new ObservableFromCallable<>(
          walletManager::getAllCoupons
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                  cc -> ((ActivatedCampaignsAdapter) couponsList.getAdapter())
                    .setItems(cc),
                  throwable -> Timber.e(throwable, "loading the activated campaigns failed"),
                  Functions.EMPTY_ACTION,
                  Functions.emptyConsumer()
                );
    }

    @Override
    protected void setupPlaceholder() {
        // The placeholder controller is built on placeholderView, which is already bound when
        // onCreateView calls this; the controller is not stored.
        final PlaceholderViewController.Config.Builder configBuilder = new PlaceholderViewController.Config.Builder();

        configBuilder.setTitleText(getString(R.string.wallet_activated_campaigns_default_title));
        configBuilder.setMessageText(getString(R.string.wallet_activated_campaigns_default_message));
        final PlaceholderViewController.Config config = configBuilder.build();
        new PlaceholderViewController(placeholderView, config);
    }

    @Override
    protected BaseCouponsAdapter createAdapter() {
        // couponsList is passed in as well; createAdapter runs after binding, so it is non-null
        // here.
        return new ActivatedCampaignsAdapter(getActivity(), couponsList);
    }

    @Override
    protected Observable<Optional<Void>> createCouponsObservable() {
        // Each emission of this stream makes the base class reload while the fragment is resumed.
        return walletManager.getCampaignChanges();
    }
}
