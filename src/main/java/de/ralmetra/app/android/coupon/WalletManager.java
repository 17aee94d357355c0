/*
 * Keeps each coupon's wallet membership as two flags, the backend's inWallet and the device's
 * inWalletLocal, and reconciles them with the backend. A toggle flips the local flag, saves it,
 * and then runs the same push-then-fetch pipeline a full sync uses. The push step sends every
 * coupon whose flags differ, and the fetch step stores the backend wallet and merges the coupons
 * it names. The storage and the two empty-wallet subjects are shared by all paths, and pushing
 * always precedes fetching so the fetched wallet already reflects local edits.
 */
package de.ralmetra.app.android.coupon;

import android.text.TextUtils;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.rating.AppRatingController;
import de.ralmetra.app.android.shopping.CouponComparator;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.model.WalletCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncList;
import de.ralmetra.app.android.web.coupon.models.WalletSyncResult;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Action;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.flowable.FlowableConcatMapPublisher;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.internal.operators.flowable.FlowableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleInternalHelper;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class WalletManager implements SyncComponent {
    private final CouponWebService webService;
    private final CouponManager couponManager;
    private final WalletDataStorage storage;
    private final AccountInfo accountInfo;
    private final AppRatingController appRatingController;
    private final KeyValueRepository keyValueRepository;
    private final TimeProvider timeProvider;
    /**
     * Gets an empty Optional from handleWalletChange when countLocalWalletCoupons is zero after a
     * toggle; a PublishSubject, so late subscribers miss earlier signals.
     */
    Subject campaignSubject = PublishSubject.create();
    /**
     * Gets an empty Optional from handleWalletChange when countSecondaryWalletCoupons is zero
     * after a toggle.
     */
    Subject couponSubject = PublishSubject.create();

    /**
     * Outcome of handleWalletChange: INVALID for a null or preview coupon,
     * ONLY_ONE_PER_WALLET_ERROR when another single-per-wallet coupon blocks an add.
     */
    public enum AddOrRemoveFromWalletStatus {
        OK,
        INVALID,
        ONLY_ONE_PER_WALLET_ERROR
    }

    /**
     * Inner, non-static class, so each result holds a reference to its WalletManager; the coupon
     * is null for INVALID.
     */
    public class AddOrRemoveFromWalletResult {
        private final Coupon coupon;
        private final AddOrRemoveFromWalletStatus status;

        AddOrRemoveFromWalletResult(Coupon coupon, AddOrRemoveFromWalletStatus status) {
            this.coupon = coupon;
            this.status = status;
        }

        public Coupon getCoupon() {
            return coupon;
        }

        public AddOrRemoveFromWalletStatus getStatus() {
            return status;
        }
    }

    @Inject
    public WalletManager(CouponManager couponManager, CouponWebService webService, AccountInfo accountInfo, AppRatingController appRatingController, WalletDataStorage storage, KeyValueRepository keyValueRepository, TimeProvider timeProvider) {
        this.couponManager = couponManager;
        this.webService = webService;
        this.storage = storage;
        this.accountInfo = accountInfo;
        this.appRatingController = appRatingController;
        this.keyValueRepository = keyValueRepository;
        this.timeProvider = timeProvider;
    }

    /**
     * Loads the coupons for the given wallet coupons and merges them into the local store.
     */

    private Observable<Object> refreshWalletCoupons(List<WalletCoupon> walletCoupons) {
        // An empty list skips loadCoupons but still emits one item, so the flatMapCompletable in
        // fetchCoupons still clears the cache.
        if (walletCoupons.size() == 0)
            return Observable.just(Optional.empty()); // nothing to merge
        List<String> ids = new ArrayList<>();
        for (WalletCoupon wc : walletCoupons)
            ids.add(wc.getId());
        // Each coupon list that loadCoupons emits is merged with the same wallet coupons; errors
        // are not delayed and concurrency is unbounded.
        return couponManager
                .loadCoupons(ids)
                .flatMap(coupons -> storeWalletCoupons(walletCoupons, (List) coupons),
                        false,
                        Integer.MAX_VALUE);
    }

    /**
     * Applies the backend's sync results to the local coupons and saves them.
     */
    private void applyWalletSyncResults(List<WalletSyncResult> results, boolean isInWallet) {
        // A missing add or remove list in the backend reply is treated as having nothing to apply.
        if (results == null)
            return;

        // update local status of coupons and synchronize with local wallet
        for (WalletSyncResult result : results) {
            // Looks the coupon up by its backend id; results for unknown ids are logged and
            // skipped.
            Coupon coupon = couponManager.findCoupon(CouponDao.Properties.Id.eq(result.getId())).orElse(null);

            // only if coupon is found in local database
            if (coupon == null) {
                Timber.d("sync result: FAILED - coupon not found in local database - coupon id: " + result.getId() + " - coupon ean: " + result.getEan());
                continue;
            }

            // On failure, the local flag is reset to the backend flag and saved.
            if (!result.isSuccess()) {
                Timber.d("sync result: FAILED with message: "
                        + result.getMessage()
                        + " - coupon id: " + result.getId()
                        + " - coupon ean: " + result.getEan());
                // set local coupon status back to remote status if there was a synchronization error
                coupon.setInWalletLocal(coupon.getInWallet());
                // Saving equal flags means the next selectLocallyChangedCoupons no longer sees
                // this coupon as changed, so the change is dropped rather than retried.
                storage.saveCoupon(coupon);
            } else {
                // The add list passes true and the remove list false, so both flags end up equal
                // and the coupon stops counting as locally changed.
                coupon.setInWallet(isInWallet);
                coupon.setInWalletLocal(isInWallet);
                storage.saveCoupon(coupon);
            }
        }
    }

    /**
     * Saves the wallet status from the backend to the local database and merges the returned coupons.
     */
    public static Observable saveWalletStatus(WalletManager manager, List coupons) {
        // Locks on the manager while storing the backend wallet, but the merge inside
        // refreshWalletCoupons runs later, when the returned Observable emits, outside this lock.
        synchronized (manager) {
            Timber.d("Saving wallet status to database");
            List<WalletCoupon> dirtyWalletCoupons = manager.storage.syncWalletCoupons(coupons);
            // Posted before the refresh has merged coupons, so listeners can see the wallet before
            // coupon details are updated.
            manager.postWalletChanged();
            return manager.refreshWalletCoupons(dirtyWalletCoupons);
        }
    }

    @Override
    public Maybe<?> syncCoupons(boolean discardLocalChanges) {
        return syncWithOptions(discardLocalChanges, false);
    }

    /**
     * Toggles a coupon's status in the user's wallet.
     */
    public Single<AddOrRemoveFromWalletResult> toggleCouponInWallet(long couponId) {
        // getCoupon runs on the io scheduler only when the Single is subscribed.
        Callable callable = () -> couponManager.getCoupon(couponId);
        return new SingleFromCallable<>(callable)
                .subscribeOn(Schedulers.io())
                .flatMap(coupon -> handleWalletChange((Coupon) coupon));
    }

    /**
     * Fetches coupons and the wallet from the backend and stores the wallet status.
     */
    Completable fetchCoupons(boolean getPreviousCouponsAlso) {
        // Chain: fetch coupons, fetch the wallet for each emission, store it, then clear the
        // coupon cache once the merge observable emits.
        Timber.d("Fetching coupons");
        return couponManager
                .fetchCoupons(getPreviousCouponsAlso)
                .flatMap(coupons -> fetchWallet(getPreviousCouponsAlso, coupons),
                        false,
                        Integer.MAX_VALUE)
                .flatMap(coupons -> saveWalletStatus(this, (List) coupons),
                        false,
                        Integer.MAX_VALUE)
                .flatMapCompletable(this::clearCouponCache)
                .doOnError(throwable -> {
                    Timber.d("Error synchronizing wallet contents");
                })
                .doOnEvent(throwable -> {
                    Timber.d("Coupon synchronization finished");
                });
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean force) {
        Observable<Boolean> hasLocalCoupons = storage.observeHasLocalCoupons();
        // Takes the single value the storage observable emits and turns it into the answer.
        return new ObservableSingleSingle<>(hasLocalCoupons, null)
                .map(hasLocalData -> hasLocalData || SyncManager.isSyncDue(
                        keyValueRepository,
                        timeProvider,
                        "last wallet sync",
                        force ? SyncManager.LONG_INTERVAL_MILLIS :
                                SyncManager.SHORT_INTERVAL_MILLIS));
    }

    @Override
    public Maybe<?> syncWithOptions(boolean discardLocalChanges, boolean fetchAllData) {
        // push local changes first, then fetch, one after the other
        Flowable flowable = Flowable.fromArray(new SingleSource[]{
                selectLocallyChangedCoupons(),
                fetchCoupons(fetchAllData).toSingleDefault(Boolean.TRUE)});
        // The same prefetch check concatMap performs; with the constant 2 it cannot fail.
        ObjectHelper.verifyPositive(2, "prefetch");
        // concatMap subscribes to the fetch only after the push Single succeeds, and IMMEDIATE
        // stops on the first error, so a failed push skips the fetch.
        FlowableConcatMapPublisher publisher = new FlowableConcatMapPublisher<>(
                flowable,
                SingleInternalHelper.toFlowable(),
                2,
                ErrorMode.IMMEDIATE);
        Action saveTimestamp = () -> SyncManager.saveTimestamp(
                keyValueRepository,
                timeProvider,
                "last wallet sync");
        // The timestamp action sits in the onComplete slot, so a failed sync leaves the old
        // timestamp and checkSyncNeeded keeps reporting a sync as due.
        FlowableDoOnEach doOnEach = new FlowableDoOnEach<>(
                publisher,
                Functions.emptyConsumer(),
                Functions.emptyConsumer(),
                saveTimestamp,
                Functions.EMPTY_ACTION);
        // Drops the Boolean results; the Maybe completes empty on success.
        return new FlowableIgnoreElementsCompletable<>(doOnEach).toMaybe();
    }

    /**
     * Gets the current contents of the wallet from the local persistent storage
     */
    public Single<List<Coupon>> getCoupons() {
        Callable callable = storage::loadWalletCoupons;
        return new SingleFromCallable<>(callable);
    }

    /**
     * Returns the current number of coupons in the user's wallet
     */
    public Observable<Integer> getCouponCount() {
        Callable<Long> callable = storage::countWalletCoupons;
        // storage returns a long count, narrowed to int for callers.
        return new ObservableFromCallable<>(callable)
                .map(Long::intValue);
    }

    public Observable<Optional<Void>> getCampaignChanges() {
        return campaignSubject;
    }

    public Observable<Optional<Void>> getCouponChanges() {
        return couponSubject;
    }

    public Single<List<Coupon>> getCouponsLocal() {
        Callable callable = storage::loadPackageCoupons;
        return new SingleFromCallable<>(callable);
    }

    /**
     * Adds or removes the coupon from the wallet and saves/syncs the changes.
     */

    public SingleSource handleWalletChange(Coupon coupon) {
        // abort if coupon is a preview or does not exist
        if (coupon == null || coupon.isPreview()) {
            return Single.just(new AddOrRemoveFromWalletResult(null, AddOrRemoveFromWalletStatus.INVALID));
        }

        // Allowed when the coupon is not single-per-wallet, when it is already locally in the
        // wallet (this toggle removes it), or when no other single-per-wallet coupon is in the
        // wallet; e.g. single-per-wallet, not local, another present gives false.
        boolean canAddToWallet
                = !coupon.getOnlyOnePerWallet() || coupon.getInWalletLocal() || !storage.hasOtherSingleWalletCoupon(coupon.getId());

        if (!canAddToWallet) {
            return Single.just(new AddOrRemoveFromWalletResult(coupon, AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR));
        } else {

            // Checks the backend flag, not the local one, so a coupon counts as being added
            // whenever the backend does not yet hold it.
            if (!coupon.getInWallet()) {
                appRatingController.incrementEventCount();
            }
            // Only the local flag flips, so inWallet and inWalletLocal now differ and
            // selectLocallyChangedCoupons picks the coupon up; a missing change date would make it
            // drop the change.
            coupon.setInWalletLocal(!coupon.getInWalletLocal());
            coupon.setLocalChangeDate(new Date());

            // Saved before the counts and the push so both see the toggled state.
            storage.saveCoupon(coupon);
            // check if wallets are empty
            long countCoupons = storage.countSecondaryWalletCoupons();
            long countCampaigns = storage.countLocalWalletCoupons();
            Timber.d("getCouponsInWalletSync=" + countCoupons);
            Timber.d("getCampaignsInWalletSync=" + countCampaigns);
            if (countCoupons == 0) {
                couponSubject.onNext(Optional.empty());
            }
            if (countCampaigns == 0) {
                campaignSubject.onNext(Optional.empty());
            }

            // Push changes, fetch and merge the wallet with no extra wallet coupons, clear the
            // cache, then emit OK; any error fails the Single, though the local toggle stays
            // saved.
            return selectLocallyChangedCoupons()
                    .flatMapObservable(ignored -> fetchWallet(false, Collections.emptyList()))
                    .flatMap(coupons -> storeWalletCoupons(Collections.emptyList(), (List) coupons))
                    .flatMapCompletable(objectObservable -> clearCouponCache(objectObservable))
                    .toSingleDefault(
                            new AddOrRemoveFromWalletResult(coupon, AddOrRemoveFromWalletStatus.OK));

        }
    }

    /**
     * Fetches the wallet contents from the backend.
     */

    public ObservableSource fetchWallet(boolean getPreviousCoupons, List coupons) {
        Timber.d("Fetching wallet");
        // getPreviousCoupons true passes "no-cache" as the third argument, false passes null; the
        // coupons parameter is not used.
        return webService
                .fetchWallet(
                        accountInfo.getAccountId(),
                        accountInfo.getAccountHash(),
                        getPreviousCoupons ? "no-cache" : null)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Clears the coupon manager's cache.
     */

    public CompletableSource clearCouponCache(Object ignored) {
        // Lazy: the cache is cleared only when the Completable is subscribed.
        Action action = couponManager::clearCache;
        return new CompletableFromAction(action);
    }

    /**
     * Merges the wallet coupons and stores the result in the local store
     */
    public ObservableSource storeWalletCoupons(List walletCoupons, List coupons) {
        // Merges immediately when called, in the flatMap lambda, not on subscription of the
        // returned Observable.
        storage.mergeWalletCoupons(coupons, walletCoupons);
        return Observable.just(Optional.empty());
    }

    /**
     * Returns all wallet coupons stored locally: active, then redeemed, then expired.
     */
    public List getAllCoupons() {
        // Groups are appended active, redeemed, expired, each in storage order.
        List<Coupon> allCoupons = new ArrayList<>();
        allCoupons.addAll(storage.loadActiveWalletCoupons());
        allCoupons.addAll(storage.loadRedeemedWalletCoupons());
        allCoupons.addAll(storage.loadExpiredWalletCoupons());
        return allCoupons;
    }

    /**
     * Each group is sorted separately with CouponComparator and then appended, so group order
     * outranks the comparator; the lists from storage are sorted in place.
     */
    public List getSortedCoupons() {
        List<Coupon> allCoupons = new ArrayList<>();

        List<Coupon> coupons = storage.loadActiveSecondaryCoupons();
        Collections.sort(coupons, CouponComparator.INSTANCE);
        allCoupons.addAll(coupons);

        coupons = storage.loadRedeemedSecondaryCoupons();
        Collections.sort(coupons, CouponComparator.INSTANCE);
        allCoupons.addAll(coupons);

        coupons = storage.loadExpiredSecondaryCoupons();
        Collections.sort(coupons, CouponComparator.INSTANCE);
        allCoupons.addAll(coupons);

        return allCoupons;
    }

    /**
     * Posts a {@link WalletChangedEvent} to all listeners to notify them of changes to the wallet.
     */
    void postWalletChanged() {
        EventBus.getDefault().post(new WalletChangedEvent());
    }

    /**
     * Selects locally modified coupons from storage and pushes the changes to the backend.
     */
    Single<Boolean> selectLocallyChangedCoupons() {
        Timber.d("Selecting locally changed coupons");
        List<WalletSyncCoupon> couponsToAdd = new ArrayList<>();
        List<WalletSyncCoupon> couponsToRemove = new ArrayList<>();
        for (Coupon coupon : storage.loadAllCoupons()) {
            // A coupon is changed when its two flags differ; coupons with an empty id are never
            // sent.
            if (coupon.getInWallet() != coupon.getInWalletLocal() && !TextUtils.isEmpty(coupon.getId())) {
                WalletSyncCoupon syncCoupon = new WalletSyncCoupon();
                syncCoupon.setId(coupon.getId());
                Date localChangeDate = coupon.getLocalChangeDate();
                // A missing or non-positive change date (e.g. 0) reverts the local flag to the
                // backend flag and saves, so that change is discarded, not sent.
                if (localChangeDate == null || localChangeDate.getTime() <= 0) {
                    Timber.d("Timestamp is null for coupon " + coupon.getId());
                    coupon.setInWalletLocal(coupon.getInWallet());
                    storage.saveCoupon(coupon);
                    continue;
                } else {
                    syncCoupon.setTimestamp(localChangeDate.getTime());
                }
                // The local flag gives the direction: true means add, false means remove.
                if (coupon.getInWalletLocal()) {
                    couponsToAdd.add(syncCoupon);
                } else {
                    couponsToRemove.add(syncCoupon);
                }
            }
        }

        // if there are no local changes, do nothing
        if (couponsToAdd.size() <= 0 && couponsToRemove.size() <= 0) {
            Timber.d("No coupons changed locally, skip sync with backend");
            return Single.just(false);
        } else {
            // push the local changes to the backend
            Timber.d("Synchronizing with backend");
            // One request carries both the add and the remove lists.
            WalletSyncList syncList = new WalletSyncList();
            syncList.setAdd(couponsToAdd);
            syncList.setRemove(couponsToRemove);

            return webService
                    .addOrRemoveFromWallet(accountInfo.getAccountId(), accountInfo.getAccountHash(), syncList)
                    .subscribeOn(Schedulers.io())
                    .flatMap(result -> {
                        // Add results set both flags true, remove results false; the Single then
                        // emits true.
                        applyWalletSyncResults(result.getAdd(), true);
                        applyWalletSyncResults(result.getRemove(), false);
                        return Single.just(true);
                    });
        }
    }
}
