/*
 * Wallet helper used both as an RxJava Function and as a Consumer, switching on a kind code. As a
 * Consumer, accept starts a background sync of locally changed coupons, runs a reload step when
 * the sync ends, and returns without waiting. As a Function, kinds 0 and 1 build a Single that
 * checks a coupon and adds it to or removes it from the wallet. Kind 3 syncs and then emits the
 * given coupon again. Every other kind turns a WalletSyncResultListDto into a Completable that
 * applies all additions and then all removals.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.android.business.account.MultiStepFunction;
import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.android.models.coupon.CouponKt;
import de.ralmetra.app.web.coupon.model.WalletSyncResultListDto;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableConcatArray;
import io.reactivex.internal.operators.completable.CompletableDoOnEvent;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.internal.operators.single.SingleMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kotlinx.coroutines.rx2.RxSingleKt;

public final class WalletAddRemoveFunction implements Function, Consumer {

    /**
     * The value is passed on to AddToWalletFunction for kinds 0 and 1, so the difference between
     * those two kinds lies there.
     */
    public final int kind;

    public final WalletManager walletManager;

    public WalletAddRemoveFunction(WalletManager walletManager, int kind) {
        this.kind = kind;
        this.walletManager = walletManager;
    }

    @Override
    public final void accept(Object obj) {
        // The coupon is cast but not used; the sync runs over every locally changed coupon, not
        // just this one.
        Coupon coupon = (Coupon) obj;
        WalletManager walletManager = this.walletManager;
        Trigger.Undefined undefined = Trigger.Undefined.INSTANCE;
        Completable syncCoupons = walletManager.syncLocallyChangedCoupons(undefined);
        // CompletableDoOnEvent calls this step on completion, with a null error, and also on
        // error, with the Throwable.
        MultiStepFunction reload = new MultiStepFunction(walletManager, 19);
        (new CompletableDoOnEvent(syncCoupons, reload)).subscribe(new EmptyCompletableObserver());
    }

    @Override
    public Object apply(Object obj) {
        switch (kind) {
            case 0:
            case 1: {
                Coupon coupon = (Coupon) obj;

                Single singleResult;
                // A null or preview coupon yields INVALID with a null coupon at once, without
                // touching wallet storage.
                if ((coupon == null) || CouponKt.isPreview(coupon)) {
                    singleResult = Single.just(new WalletManager.AddOrRemoveFromWalletResult(null,
                            WalletManager.AddOrRemoveFromWalletStatus.INVALID));
                } else {
                    // The first step asks storage whether a singleton coupon with this ID is
                    // already in the wallet; its Boolean is then mapped together with the coupon
                    // by CouponFunction.
                    Single singletonInWallet =
                            WalletDataStorageKt.rxIsSingletonCouponInWallet(walletManager.walletDataStorage, coupon.getCouponId());
                    Function couponFunction = new CouponFunction(coupon, 5);
                    SingleMap singleMap = new SingleMap(singletonInWallet,
                            couponFunction);
                    Function addToWalletFunction = new AddToWalletFunction(walletManager, coupon, kind);
                    // SingleFlatMap runs the add or remove step only after the mapped check
                    // succeeds; an error from the check skips it and fails the Single.
                    singleResult = new SingleFlatMap(singleMap, addToWalletFunction);
                }

                return singleResult;
            }
            // Kinds 2 and any other value outside 0, 1 and 3 end up here. The default label placed
            // before case 3 does not change that: kind 3 still jumps straight to its own case.
            default: {
                CompletableConcatArray completableConcatArray;

                WalletSyncResultListDto dto = (WalletSyncResultListDto) obj;
                ArrayList arrayList = new ArrayList();

                Collection add = dto.getAdd();

                Completable completableEmpty = CompletableEmpty.INSTANCE;

                Completable addCompletable;
                // A null add list becomes an empty Completable, so the later concat still has its
                // first element.
                if (add == null) {
                    addCompletable = completableEmpty;
                } else {
                    WalletSyncResultMapper walletSyncResultMapper = new WalletSyncResultMapper(walletManager, true);

                    // Each add DTO is mapped to its own Completable by WalletSyncResultMapper with
                    // isAdd true.
                    Stream sources = add.stream().map(walletSyncResultMapper);

                    Iterable iterable = (Iterable) sources.collect(Collectors.toList());
                    ObjectHelper.requireNonNull(iterable, "sources is null");

                    // CompletableMergeIterable subscribes to all add Completables at once and
                    // completes when every one has completed, or fails at the first error.
                    addCompletable = new CompletableMergeIterable(iterable);
                }
                arrayList.add(addCompletable);

                Collection remove = dto.getRemove();

                // When remove is null, completableEmpty keeps its CompletableEmpty value and
                // serves as the second element.
                if (remove != null) {

                    WalletSyncResultMapper walletSyncResultMapper = new WalletSyncResultMapper(walletManager,
                            false);

                    Stream stream = remove.stream().map(walletSyncResultMapper);

                    Iterable iterable = (Iterable) stream.collect(Collectors.toList());
                    ObjectHelper.requireNonNull(iterable, "sources is null");

                    // The name completableEmpty is reused to hold the merged removals when any
                    // exist.
                    completableEmpty = new CompletableMergeIterable(iterable);
                }
                arrayList.add(completableEmpty);
                // The list always holds exactly two entries, adds then removes. For example, two
                // adds and a null remove list give merge(add1, add2) followed by the empty
                // Completable.
                CompletableSource[] completables = new CompletableSource[arrayList.size()];
                completables = (CompletableSource[]) arrayList.toArray(completables);
                // Concat starts the removals only after every add has completed, and an error in
                // the adds prevents the removals from running.
                completableConcatArray = new CompletableConcatArray(completables);

                return completableConcatArray;
            }
            case 3: {
                Coupon coupon = (Coupon) obj;
                Trigger.Undefined undefined = Trigger.Undefined.INSTANCE;
                Completable syncCoupons = walletManager.syncLocallyChangedCoupons(undefined);
                MultiStepFunction reload = new MultiStepFunction(walletManager, 20);
                CompletableDoOnEvent completeOnSuccess = new CompletableDoOnEvent(syncCoupons, reload);
                // toSingleDefault emits the same coupon once the sync, and the step run on its
                // terminal event, has finished. A sync error fails the Single instead.
                return completeOnSuccess.toSingleDefault(coupon);
            }
        }
    }
}
