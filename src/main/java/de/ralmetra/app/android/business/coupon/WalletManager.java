/*
 * Coordinates the coupon wallet and takes part in app-wide syncing through SyncComponent. A sync
 * first pushes locally changed coupons to the backend, then fetches coupons from the repository.
 * Other methods read from WalletDataStorage: a combined wallet count, a summary of wallet,
 * redeemed and expired coupons, and package coupons. Toggling a single coupon is delegated to
 * WalletAddRemoveFunction, which, like WalletSyncResultMapper, reads this class's public fields
 * directly.
 */
package de.ralmetra.app.android.business.coupon;

import javax.inject.Inject;

import app.pushtoken.FcmTokenCompleteHandler;

import de.ralmetra.app.android.business.CampaignRepository;
import de.ralmetra.app.android.business.CampaignRepositoryKt;
import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.account.MultiStepFunction;
import de.ralmetra.app.android.business.rating.AppRatingController;
import de.ralmetra.app.android.business.sync.SyncComponent;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.rx2.LegacyCouponApi;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class WalletManager implements SyncComponent {
    public final CouponManager couponManager;
    public final LegacyCouponApi legacyCouponApi;
    /**
     * WalletAddRemoveFunction reads this field directly to check whether a singleton coupon is
     * already in the wallet.
     */
    public final WalletDataStorage walletDataStorage;
    public final AccountInfo accountInfo;
    public final AppRatingController appRatingController;
    public final CampaignRepository campaignRepository;
    /**
     * WalletSyncResultMapper looks up coupons by ID through this field.
     */
    public final CouponRepository couponRepository;

    @Inject

    public WalletManager(CouponManager couponManager,
                         LegacyCouponApi legacyCouponApi,
                         AccountInfo accountInfo,
                         AppRatingController appRatingController,
                         WalletDataStorage walletDataStorage,
                         CampaignRepository campaignRepository,
                         CouponRepository couponRepository) {
        this.couponManager = couponManager;
        this.legacyCouponApi = legacyCouponApi;
        this.walletDataStorage = walletDataStorage;
        this.accountInfo = accountInfo;
        this.appRatingController = appRatingController;
        this.campaignRepository = campaignRepository;
        this.couponRepository = couponRepository;
    }

    /**
     * Builds a Single that emits one Long computed from three counts. A failure in any single
     * count becomes 0 rather than failing the whole result.
     */
    public final Single<Long> getWalletCount() {
        Observable<Long> walletCount = WalletDataStorageKt.rxGetAllCouponsInWalletCount(walletDataStorage)
                .toObservable()
                .onErrorResumeNext(Observable.just(0L));
        Observable<Long> legacyCampaignsCount = couponManager.getCouponManagerCompat().getActiveSubscribedLegacyCampaignsCount()
                .toObservable()
                .onErrorResumeNext(Observable.just(0L));
        Observable<Long> activeCampaigns = CampaignRepositoryKt.rxGetActiveSubscribedCampaignsCount(campaignRepository)
                .toObservable()
                .onErrorResumeNext(Observable.just(0L));

        // concat keeps the order wallet, legacy campaigns, active campaigns, and toList gives a
        // three-element list. For example, if the legacy count fails, the list is [walletCount, 0,
        // campaignCount].
        Single<List<Long>> counts = Observable.concat(walletCount, legacyCampaignsCount, activeCampaigns).toList();

        // MultiStepFunction step 16 turns that three-element list into the single Long result.
        Function<List<Long>, Long> mapper = (Function) new MultiStepFunction(16);
        return counts.map(mapper);
    }

    public static class AddOrRemoveFromWalletResult {
        public final Coupon coupon;
        public final AddOrRemoveFromWalletStatus status;

        public AddOrRemoveFromWalletResult(Coupon coupon, AddOrRemoveFromWalletStatus status) {
            this.coupon = coupon;
            this.status = status;
        }
    }

    /**
     * Zips three storage queries: coupons in the wallet, redeemed and expired. If any query fails,
     * the zip fails and no summary is emitted.
     */
    public final Observable<List<Coupon>> loadWalletSummary() {
        Single<List<Coupon>> pointsCoupons = WalletDataStorageKt.rxGetAllCouponsInWallet(walletDataStorage);
        Single<List<Coupon>> redeemedCoupons = WalletDataStorageKt.rxGetCouponsRedeemed(walletDataStorage);
        Single<List<Coupon>> expiredCoupons = WalletDataStorageKt.rxGetCouponsExpired(walletDataStorage);

        // MultiStepFunction step 21 combines the three lists into the one list that is emitted.
        io.reactivex.functions.Function3<List<Coupon>, List<Coupon>, List<Coupon>, List<Coupon>> walletSummaryFactory =
                (io.reactivex.functions.Function3) new MultiStepFunction(21);

        // subscribeOn(Schedulers.io()) runs the storage queries off the subscribing thread.
        return Single.zip(pointsCoupons, redeemedCoupons, expiredCoupons, walletSummaryFactory)
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    public final Completable fetchCoupons(boolean force, Trigger trigger) {
        Object[] objects = new Object[0];
        Timber.Forest.d("Fetching coupons", objects);

        Observable<List<Coupon>> coupons;
        // This is the same CouponManager monitor that CouponTaskFunction locks; only building the
        // Observable is guarded, not its execution.
        synchronized (couponManager) {
            coupons = CouponRepositoryKt.rxFetchCoupons(couponManager.getCouponRepository(), force, trigger);
        }

        // Each emitted coupon list passes first through FcmTokenCompleteHandler and then through
        // WalletManagerFunction, with no limit on inner concurrency, and both receive the force
        // flag or trigger.
        Observable<Object> syncCoupons = coupons
                .flatMap((Function) new FcmTokenCompleteHandler(this, force, trigger), Integer.MAX_VALUE)
                .flatMap((Function) new WalletManagerFunction(this, trigger, 0), Integer.MAX_VALUE);

        // ignoreElements discards the emitted values and completes only when the whole chain
        // completes.
        return syncCoupons.ignoreElements();
    }

    public final Completable syncLocallyChangedCoupons(Trigger trigger) {
        Object[] objects = new Object[0];
        Timber.Forest.d("Selecting locally changed coupons", objects);

        // These two lists are created once per call and handed to WalletSyncFunction, so every
        // subscription to the returned Completable shares them.
        ArrayList addToWalletDtos = new ArrayList<>();
        ArrayList removeFromWalletDtos = new ArrayList<>();

        Single<List<Coupon>> coupons = WalletDataStorageKt.rxLoadAllCoupons(walletDataStorage);

        WalletSyncFunction syncAddAndRemoveCoupons =
                new WalletSyncFunction(this,
                addToWalletDtos,
                removeFromWalletDtos,
                trigger);

        // The sync step runs after all coupons have been loaded from storage; a load error skips
        // it and fails the Completable.
        return coupons.flatMapCompletable((Function) syncAddAndRemoveCoupons);
    }

    /**
     * Adds the coupon to the wallet or removes it from it (the coupon list's toggle, the same step
     * CouponPresenter runs).
     */
    public final Single<AddOrRemoveFromWalletResult> toggleCoupon(Coupon coupon) {
        // Kind 0 selects the single-coupon branch; a null or preview coupon gives an INVALID
        // result instead of an error.
        return (Single<AddOrRemoveFromWalletResult>) new WalletAddRemoveFunction(this, 0).apply(coupon);
    }

    public enum AddOrRemoveFromWalletStatus {
        /**
         * INVALID is returned with a null coupon in AddOrRemoveFromWalletResult.
         */
        OK, INVALID, ONLY_ONE_PER_WALLET_ERROR
    }

    @Override
    public final Single<Boolean> shouldRunSync() {
        // The sync framework can use this check to skip runSync when no coupon is out of sync.
        return WalletDataStorageKt.rxContainsOutOfSyncCoupons(walletDataStorage);
    }

    @Override
    public final Completable runSync(boolean invalidate, SyncSource trigger) {
        // andThen fetches only after the local changes have been sent; if the local sync fails,
        // the fetch is never started.
        return syncLocallyChangedCoupons(trigger)
                .andThen(fetchCoupons(invalidate, trigger));
    }

    @Override
    public final String getName() {
        // A fixed name, independent of class renaming or subclassing.
        return "WalletManager";
    }

    public final Single<List<Coupon>> getPackageCouponsInWallet() {
        return WalletDataStorageKt.rxGetPackageCouponsInWallet(walletDataStorage);
    }
}
