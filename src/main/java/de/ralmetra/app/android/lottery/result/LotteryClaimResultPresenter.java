/*
 * Drives the claim-result screen. On creation it injects its dependencies and hands the view the
 * display model it was built with. It then looks up the lottery's coupon off the main thread and,
 * when one exists, asks the view to show that coupon's brand logo. The subscription is held in a
 * composite container that onDestroy disposes, so no result reaches the view after destruction.
 */
package de.ralmetra.app.android.lottery.result;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Coupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

import javax.inject.Inject;

public class LotteryClaimResultPresenter extends Presenter<LotteryClaimResultView> {

    @Inject
    CouponManager couponManager;

    private final LotteryClaimResultDisplayModel displayModel;
    private CompositeDisposable disposables = new CompositeDisposable();

    LotteryClaimResultPresenter(final LotteryClaimResultDisplayModel displayModel) {
        this.displayModel = displayModel;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection has to come before the lookup below, because couponManager is set only by this
        // call.
        Injector.getAppComponent().injectLotteryClaimResultPresenter(this);
        getView().showDisplayModel(displayModel);

        // The lookup runs on the io scheduler and results are observed on the Android main thread,
        // where the view may be touched; a failure is only logged.
        final Disposable subscription = couponManager
                .findLotteryCoupon(displayModel.getLotteryId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        optionalCoupon -> loadBrandLogo(optionalCoupon),
                        throwable -> Timber.e(throwable, "Lottery coupon lookup failed: %s", throwable.getMessage()),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());

        disposables.add(subscription);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
    }

    private void loadBrandLogo(final Optional<Coupon> optionalCoupon) throws Exception {
        if (optionalCoupon.isPresent()) {
            getView().showBrandLogo(optionalCoupon.get().getBrandLogoUrl());
        }
    }
}
