/*
 * Loads the user's sorted coupons together with the user profile and turns them into display
 * models for the base fragment's list. When nothing is left, it shows a placeholder instead.
 * loadCoupons reads the coupons in the background, pairs them with the profile stream and delivers
 * the result on the main thread to renderCoupons or onRenderError. profileManager is injected in
 * onCreateView, before the base class builds the view.
 */
package de.ralmetra.app.android.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.coupon.BaseCouponsAdapter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.CouponsUserInfo;
import de.ralmetra.app.android.util.PlaceholderViewController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivatedCouponsFragment extends ActivatedBaseCouponsFragment {
    public static final int DEFAULT_POSITION = 0;

    @Inject
    ProfileManager profileManager;

    @Override
    protected void loadCoupons() {
        // The coupon read is wrapped in a Callable, so it runs on the io scheduler at subscription
        // time and not on the calling thread.
        Callable<List<Coupon>> callable = walletManager::getSortedCoupons;
        // The callable emits once, so zip produces a single pair from the coupon list and the
        // first profile emission; later profile updates do not re-render. An empty profile becomes
        // null inside CouponsUserInfo. The subscription is kept in dataDisposable so it can be
        // disposed.
        dataDisposable = Observable.zip(
                new ObservableFromCallable<>(callable).subscribeOn(Schedulers.io()),
                profileManager.observeUserProfile(),
                (coupons, profile) -> new CouponsUserInfo(coupons, profile.orElse(null))
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::renderCoupons, this::onRenderError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    protected void setupPlaceholder() {
        // Fills the shared placeholder view with the title and message for an empty
        // activated-coupon list; setPlaceholderVisible switches its visibility separately.
        final PlaceholderViewController.Config.Builder configBuilder = new PlaceholderViewController.Config.Builder();
        configBuilder.setTitleText(getString(R.string.wallet_activated_coupons_default_title));
        configBuilder.setMessageText(getString(R.string.wallet_activated_coupons_default_message));
        final PlaceholderViewController.Config config = configBuilder.build();

        final PlaceholderViewController placeholderViewController = new PlaceholderViewController(placeholderView);
        placeholderViewController.render(config);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to come before super.onCreateView so that profileManager is already set
        // when the base class builds the view.
        Injector.getAppComponent().injectActivatedCouponsFragment(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseCouponsAdapter createAdapter() {
        return new ActivatedCouponsAdapter(getActivity(), couponsList);
    }

    @Override
    protected Observable<Optional<Void>> createCouponsObservable() {
        // Each emission only signals that the coupons changed; an Optional<Void> can carry no
        // value.
        return walletManager.getCouponChanges();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activated_coupons_fragment;
    }

    /**
     * Shows the activated coupons, or the placeholder when there are none.
     */
    private void renderCoupons(CouponsUserInfo couponsUserInfo) {
        // The display models go to the adapter already attached to couponsList, and the cast
        // assumes that adapter is a BaseCouponsAdapter. The placeholder shows exactly when the
        // built list is empty.
        final List<CouponDisplayModel> displayModels =
                new CouponsDisplayController().buildDisplayModels(couponsUserInfo, null);
        ((BaseCouponsAdapter) couponsList.getAdapter()).setCouponItems(displayModels);
        setPlaceholderVisible(displayModels.isEmpty());
    }

    /**
     * A failed load is logged and leaves the placeholder in place of the list.
     */
    private void onRenderError(Throwable throwable) {
        Timber.e(throwable, "loading the activated coupons failed");
        // The placeholder is shown whatever the list held before the failure.
        setPlaceholderVisible(true);
    }
}
