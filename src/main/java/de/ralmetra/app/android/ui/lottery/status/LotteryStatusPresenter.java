/*
 * Drives the lottery status screen through resume and pause: pause disposes running subscriptions
 * and sets needsReload, and resume creates a fresh CompositeDisposable before starting a request.
 * With needsReload set, resume loads the coupon for lotteryId, maps it to display models, zips it
 * with the LotteryApi status call and observes the result on the main thread; otherwise it loads
 * the product's coupons alone. quitLottery asks LotteryManager to leave the lottery and observes
 * completion on the main thread. Results and errors go to LotteryStatusRxHandler callbacks chosen
 * by an integer.
 */
package de.ralmetra.app.android.ui.lottery.status;

import javax.inject.Inject;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.ui.babywelt.children.ChildActionRunnable;
import de.ralmetra.app.android.ui.dorrilia.participation.DorriLiaParticipationCallback;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.lottery.api.LotteryApi;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for the lottery status screen that loads the coupon and the status of a single lottery.
 */
public class LotteryStatusPresenter extends Presenter<LotteryStatusDisplay> {

    @Inject
    public CouponManager couponManager;

    @Inject
    public LegalNoteManager legalNoteManager;

    @Inject
    public LotteryManager lotteryManager;

    @Inject
    public LotteryStatusDisplayModelMapper displayModelMapper;

    @Inject
    public CouponDisplayModelFactory couponDisplayModelFactory;

    /**
     * Built by Hilt; the dependencies are field-injected (see the @Inject fields).
     */
    @Inject
    public LotteryStatusPresenter() {}


    /**
     * Replaced on each resume; loadStatusFromCoupons and quitLottery add to it, so they need
     * resume to have run first, otherwise it is null.
     */
    public CompositeDisposable disposables;
    /**
     * Key for the coupon lookup, the status call and quitLottery; it must be set before resume.
     */
    public String lotteryId;

    /**
     * False until the first pause, so the first resume takes the coupon-only path; nothing in this
     * class resets it, so later resumes take the zipped path.
     */
    public boolean needsReload;

    @Override
    public final void pause() {
        RxStreamsKt.disposeQuietly(disposables);
        needsReload = true;
    }

    @Override
    public final void resume() {
        // A disposed CompositeDisposable disposes anything added to it later, so each resume needs
        // a new one.
        disposables = new CompositeDisposable();

        if (needsReload) {
            // The quit control is hidden on this path, while loadStatusFromCoupons and quitLottery
            // show it.
            display.setQuitVisible(false);

            Observable couponObservable = CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), lotteryId);
            // Takes the only element of the coupon stream; with a null default, an empty stream or
            // more than one element makes the Single fail.
            ObservableSingleSingle couponSingle = new ObservableSingleSingle<>(couponObservable, null);
            SingleMap couponMap = new SingleMap<>(couponSingle, new androidx.test.platform.io.a_2(13));
            SingleMap displayModelMap = new SingleMap<>(couponMap, new DorriLiaParticipationCallback(couponDisplayModelFactory, 9));
            Single itemsSingle = displayModelMap.flatMap(new LotteryStatusRxHandler(this, 0));

            LotteryApi lotteryApi = lotteryManager.getLotteryApi();
            AccountInfo accountInfo = lotteryManager.getAccountInfo();
            // The status request is subscribed on the io scheduler and combined with the coupon
            // items by handler 5 once both Singles succeed; if either fails, the zipped Single
            // fails.
            Single statusSingle = lotteryApi.status(accountInfo.getAccountHash(), accountInfo.getAccountId(), lotteryId)
                    .subscribeOn(Schedulers.io())
                    .zipWith(itemsSingle, new LotteryStatusRxHandler(this, 5));

            Single deferredDisplay = statusSingle.flatMap(new LotteryStatusRxHandler(this, 6))
                    .observeOn(AndroidSchedulers.mainThread());

            // Handler 3 receives the success value and handler 4 the error.
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new LotteryStatusRxHandler(this, 3), new LotteryStatusRxHandler(this, 4));
            deferredDisplay.subscribe(observer);
            // Added so that pause can cancel this chain.
            disposables.add(observer);
        } else {
            loadStatusFromCoupons();
        }
    }

    public final void loadStatusFromCoupons() {
        display.setQuitVisible(true);

        // Unlike the reload path, no status request is made here; the items go straight to handler
        // 2.
        Single couponSingle = couponManager.loadCouponsForProduct(lotteryId);
        SingleMap displayModelMap = new SingleMap<>(couponSingle, new DorriLiaParticipationCallback(couponDisplayModelFactory, 9));
        Single itemsSingle = displayModelMap.flatMap(new LotteryStatusRxHandler(this, 0));

        Single statusSingle = itemsSingle.flatMap(new LotteryStatusRxHandler(this, 2))
                .observeOn(AndroidSchedulers.mainThread());

        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new LotteryStatusRxHandler(this, 3), new LotteryStatusRxHandler(this, 4));
        statusSingle.subscribe(observer);
        disposables.add(observer);
    }

    public final void quitLottery() {
        display.setQuitVisible(true);

        Completable quitCompletable = lotteryManager.quitLottery(lotteryId);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Only completion is moved to the main thread; no subscribeOn is applied, so the quit
        // request is subscribed on the calling thread.
        Completable completable = new CompletableObserveOn(quitCompletable, scheduler);
        // Handler 1 receives an error, and ChildActionRunnable(this, 2) runs on completion.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new LotteryStatusRxHandler(this, 1), new ChildActionRunnable(this, 2));
        completable.subscribe(observer);
        disposables.add(observer);
    }
}
