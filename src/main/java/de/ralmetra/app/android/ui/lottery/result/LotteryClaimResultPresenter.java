/*
 * Presenter for the claim result screen. On resume it shows the stored display model, then looks
 * up a coupon by the model's lottery id on the io scheduler. The coupon is delivered on the main
 * thread to CouponResultConsumer, which tells the view to show it. Every subscription is kept in
 * one CompositeDisposable, which destroy disposes.
 */
package de.ralmetra.app.android.ui.lottery.result;

import javax.inject.Inject;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.CouponRepositoryKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public class LotteryClaimResultPresenter extends Presenter<LotteryClaimResultView> {
    public CouponManager couponManager;
    /**
     * Must be assigned before resume(), which uses it without a null check.
     */
    public LotteryClaimResultDisplayModel displayModel;
    public final CompositeDisposable disposables = new CompositeDisposable();


    @Inject
    public LotteryClaimResultPresenter(CouponManager couponManager) {
        this.couponManager = couponManager;
    }

    @Override
    public final void destroy() {
        this.disposables.dispose();
    }

    @Override
    public final void resume() {
        ((LotteryClaimResultView) this.display).showResult(this.displayModel);
        Observable observable = CouponRepositoryKt.rxGetCouponById(this.couponManager.getCouponRepository(), this.displayModel.getLotteryId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        LambdaObserver observer = new LambdaObserver<>(new CouponResultConsumer(this), new ShoppingListCallbacks(13), Functions.EMPTY_ACTION, Functions.emptyConsumer());
        observable.subscribe(observer);
        // Tracked so that destroy() cancels a lookup still in flight; each resume adds one more
        // subscription, and a disposed composite cancels anything added to it afterwards.
        this.disposables.add(observer);
    }
}
