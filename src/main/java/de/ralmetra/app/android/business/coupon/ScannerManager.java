/*
 * Singleton that submits a scanned coupon code to the legacy coupon API for the current account.
 * The reply is processed by CouponFunction on the IO scheduler. Errors are turned into a result by
 * a MultiStepFunction step, so callers receive an Observable that does not fail through the usual
 * error path unless that step fails.
 */
package de.ralmetra.app.android.business.coupon;

import javax.inject.Inject;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.MultiStepFunction;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.web.coupon.model.ScannerCouponDto;
import de.ralmetra.app.web.rx2.LegacyCouponApi;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Singleton;

@Singleton
public class ScannerManager {

    public final AccountInfo accountInfo;
    public final CouponManager couponManager;
    public final LegacyCouponApi legacyCouponApi;
    public final CouponRepository couponRepository;

    @Inject

    public ScannerManager(AccountInfo accountInfo,
                          CouponManager couponManager,
                          LegacyCouponApi legacyCouponApi,
                          CouponRepository couponRepository) {
        this.accountInfo = accountInfo;
        this.couponManager = couponManager;
        this.legacyCouponApi = legacyCouponApi;
        this.couponRepository = couponRepository;
    }

    /**
     * CouponTaskFunction reaches the coupon manager through this getter to sync a scanned coupon
     * that was not found locally.
     */
    public final CouponManager getCouponManager() {
        return couponManager;
    }

    public final ObservableOnErrorNext scanCoupon(final String couponCode) {
        // The API expects a list of codes, so the single code is placed in a one-element list.
        final ArrayList<String> code = new ArrayList<>();
        code.add(couponCode);

        // The account hash goes both into this DTO and as a separate call argument below.
        final ScannerCouponDto dto = new ScannerCouponDto(accountInfo.getAccountHash(), code);

        // subscribeOn(Schedulers.io()) moves the network call off the subscribing thread. flatMap
        // with Integer.MAX_VALUE leaves inner concurrency unbounded.
        Observable coupons = legacyCouponApi.addFromScanner(accountInfo.getAccountId(),
                accountInfo.getAccountHash(),
                dto)
                .subscribeOn(Schedulers.io())
                .flatMap((io.reactivex.functions.Function) new CouponFunction(this, 4), Integer.MAX_VALUE);

        MultiStepFunction onErrorFunction = new MultiStepFunction(13);
        // allowFatal false sends every Throwable, including Errors, to the resume step.
        return new ObservableOnErrorNext(coupons, onErrorFunction, false);
    }
}
