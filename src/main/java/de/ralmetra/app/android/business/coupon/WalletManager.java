package de.ralmetra.app.android.business.coupon;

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
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import kotlinx.coroutines.rx2.RxSingleKt;

import timber.log.Timber;

/**
 * Keeps the local wallet and the backend in step and exposes wallet counts and summaries.
 */
public class WalletManager implements SyncComponent {
    public final CouponManager couponManager;
    public final LegacyCouponApi legacyCouponApi;
    public final WalletDataStorage walletDataStorage;
    public final AccountInfo accountInfo;
    public final AppRatingController appRatingController;
    public final CampaignRepository campaignRepository;
    public final CouponRepository couponRepository;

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

    public final SingleMap getWalletCount() {
        // Each of the three counts has its own error fallback built from 0L, so one failing source
        // does not fail the combined count.
        ObservableOnErrorNext walletCount = RxSingleKt.a(new WalletDataStorageKt$rxGetAllCouponsInWalletCount$1(walletDataStorage, null))
                .j()
                .j(Observable.e(0L));
        ObservableOnErrorNext legacyCampaignsCount = RxSingleKt.a(new CouponManagerCompat$getActiveSubscribedLegacyCampaignsCount$1(couponManager.couponManagerCompat, null))
                .j()
                .j(Observable.e(0L));
        ObservableOnErrorNext activeCampaigns = CampaignRepositoryKt.rxActiveCampaignsCount(campaignRepository)
                .j()
                .j(Observable.e(0L));

        // Sources are combined in the order wallet, legacy campaigns, active campaigns; reordering
        // changes what the mapper receives.
        Single counts = Observable.g(walletCount, legacyCampaignsCount, activeCampaigns).n();

        MultiStepFunction mapper = new MultiStepFunction(16);
        return new SingleMap(counts, mapper);
    }

    public static class AddOrRemoveFromWalletResult {
        public final Coupon coupon;
        public final AddOrRemoveFromWalletStatus status;

        public AddOrRemoveFromWalletResult(Coupon coupon, AddOrRemoveFromWalletStatus status) {
            this.coupon = coupon;
            this.status = status;
        }
    }

    public final ObservableSubscribeOn loadWalletSummary() {
        Single pointsCoupons = RxSingleKt.a(new WalletDataStorageKt$rxGetAllCouponsInWallet$1(walletDataStorage, null));
        Single redeemedCoupons = RxSingleKt.a(new WalletDataStorageKt$rxGetCouponsRedeemed$1(walletDataStorage, null));
        Single expiredCoupons = RxSingleKt.a(new WalletDataStorageKt$rxGetCouponsExpired$1(walletDataStorage, null));

        MultiStepFunction walletSummaryFactory = new MultiStepFunction(21);

        // The three storage queries are combined by argument position, so pointsCoupons,
        // redeemedCoupons and expiredCoupons must stay in this order for walletSummaryFactory.
        return Single.k(pointsCoupons, redeemedCoupons, expiredCoupons, walletSummaryFactory)
                .j()
                .l(Schedulers.io());
    }

    public final ObservableIgnoreElementsCompletable fetchCoupons(boolean force, Trigger trigger) {
        Object[] objects = new Object[0];
        Timber.Forest.d("Fetching coupons", objects);

        Observable coupons;
        // Holds the couponManager lock, the same one taken around saveCoupons for scanned coupons,
        // so these two repository calls are never entered at once.
        synchronized (couponManager) {
            coupons = CouponRepositoryKt.fetchCoupons(couponManager.couponRepository, force, trigger);
        }

        Observable syncCoupons = coupons
                .c(new FcmTokenCompleteHandler(this, force, trigger), Integer.MAX_VALUE)
                .c(new WalletManagerFunction(this, trigger, 0), Integer.MAX_VALUE);

        // Only completion or error is reported; emitted items are dropped.
        return new ObservableIgnoreElementsCompletable(syncCoupons);
    }

    public final SingleFlatMapCompletable syncLocallyChangedCoupons(Trigger trigger) {
        Object[] objects = new Object[0];
        Timber.Forest.d("Selecting locally changed coupons", objects);

        // Fresh lists on every call, so two syncs running at the same time never share them.
        ArrayList addToWalletDtos = new ArrayList<>();
        ArrayList removeFromWalletDtos = new ArrayList<>();

        SingleCreate coupons = RxSingleKt.a(new WalletDataStorageKt$rxLoadAllCoupons$1(walletDataStorage, null));

        WalletSyncFunction syncAddAndRemoveCoupons =
                new WalletSyncFunction(this,
                addToWalletDtos,
                removeFromWalletDtos,
                trigger);

        return new SingleFlatMapCompletable(coupons, syncAddAndRemoveCoupons);
    }

    public enum AddOrRemoveFromWalletStatus {
        OK, INVALID, ONLY_ONE_PER_WALLET_ERROR
    }

    @Override
    public final Single shouldRunSync() {
        // Reports whether any locally stored coupon is out of sync, which decides if runSync is
        // needed.
        return RxSingleKt.a(new WalletDataStorageKt$rxContainsOutOfSyncCoupons$1(walletDataStorage, null));
    }

    @Override
    public final Completable runSync(boolean invalidate, SyncSource trigger) {
        // Local changes are pushed first and the fetch is chained after them; invalidate is passed
        // on as the force flag.
        return syncLocallyChangedCoupons(trigger)
                .d(fetchCoupons(invalidate, trigger));
    }

    @Override
    public final String getName() {
        return "WalletManager";
    }

    public final SingleCreate getPackageCouponsInWallet() {
        return RxSingleKt.a(new WalletDataStorageKt$rxGetPackageCouponsInWallet$1(walletDataStorage, null));
    }
}
