/*
 * Presents a claimed lottery result. Once displayModel and tiersInfo are both set, resume shows
 * the result and looks up the lottery's coupon on an I/O thread. The coupon or the error comes
 * back on the main thread through two DorriLiaClaimResultConsumer callbacks. Each subscription is
 * kept so that destroy can cancel any lookup still running.
 */
package de.ralmetra.app.android.ui.dorrilia.result;

import javax.inject.Inject;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.business.repository.CouponRepositoryKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;

public class DorriLiaClaimResultPresenter extends Presenter<DorriLiaClaimResultView> {
	/**
	 * Every lookup that resume starts is added here, so disposing in destroy stops callbacks into
	 * a view that is gone.
	 */
	public CompositeDisposable disposables;
	@Inject
	public CouponManager couponManager;

	/**
	 * Built by Hilt; the dependencies are field-injected (see the @Inject fields).
	 */
	@Inject
	public DorriLiaClaimResultPresenter() {
		disposables = new CompositeDisposable();
	}


	/**
	 * Must be set together with tiersInfo before resume; if either is null, resume closes the
	 * view.
	 */
	public DorriLiaClaimResultDisplayModel displayModel;

	public DorriLiaTiersInfoModel tiersInfo;

	@Override
	public void destroy() {
		disposables.dispose();
	}

	@Override
	public void resume() {
		if (displayModel != null && tiersInfo != null) {
			display.showResult(displayModel);
			Observable observable = CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), displayModel.getLotteryId())
			 .subscribeOn(Schedulers.io())
			 .observeOn(AndroidSchedulers.mainThread());
			// The first consumer gets each emitted value and the second gets the error; completion
			// and onSubscribe do nothing.
			LambdaObserver observer = new LambdaObserver<>(new DorriLiaClaimResultConsumer(this, 0),
			 new DorriLiaClaimResultConsumer(this, 1), Functions.EMPTY_ACTION, Functions.emptyConsumer());
			observable.subscribe(observer);
			// Each resume with both fields set starts and registers another lookup.
			disposables.add(observer);
		} else {
			display.close();
		}
	}
}
