/*
 * Takes the list of stored coupons and builds a Completable that pushes pending local wallet
 * changes to the backend. Each coupon whose isInWallet differs from isInWalletLocal and that has a
 * non-empty id becomes a timestamped DTO in the add or remove list. Changes without a usable
 * timestamp are reset locally instead. If both lists stay empty, only the resets run. Otherwise
 * the resets complete first, then the backend call runs with its response handed to
 * WalletAddRemoveFunction, and any error is routed to WalletManagerFunction.
 */
package de.ralmetra.app.android.business.coupon;

import android.text.TextUtils;

import de.ralmetra.app.android.business.util.Trigger;
import de.ralmetra.app.android.models.coupon.Coupon;
import de.ralmetra.app.web.coupon.model.WalletSyncCouponDto;
import de.ralmetra.app.web.coupon.model.WalletSyncListDto;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.internal.operators.completable.CompletableResumeNext;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.rx2.RxCompletableKt;

import timber.log.Timber;

public final class WalletSyncFunction implements Function {
    /**
     * The caller supplies both lists, and apply only appends to them without clearing, so DTOs
     * added here stay visible to the caller.
     */
    public final ArrayList addDtos;
    public final ArrayList removeDtos;
    public final Trigger trigger;
    public final WalletManager walletManager;

    public WalletSyncFunction(WalletManager walletManager, ArrayList addDtos, ArrayList removeDtos, Trigger trigger) {
        this.walletManager = walletManager;
        this.addDtos = addDtos;
        this.removeDtos = removeDtos;
        this.trigger = trigger;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        List<Coupon> list = (List) obj;
        // Collects one Completable per coupon whose local flag is reset; the merge below
        // subscribes to them all at once.
        ArrayList localResets = new ArrayList();
        Iterator it = list.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            Coupon coupon = (Coupon) it.next();
            // Coupons whose two flags match have nothing to sync, and coupons with an empty id are
            // skipped.
            if (coupon.isInWallet() != coupon.isInWalletLocal() && !TextUtils.isEmpty(coupon.getId())) {
                // The wallet toggle stamps localChangeDate (WalletDataStorage.addOrRemoveFromWallet).
                Date date = coupon.getLocalChangeDate();
                // A zero or negative time counts as missing: for example, a date at epoch 0 takes
                // the reset branch.
                if (date != null && date.getTime() > 0) {
                    WalletSyncCouponDto walletSyncCouponDto = new WalletSyncCouponDto(coupon.getId(), date.getTime());
                    // The toggled flag gives the target state (the toggle flips isInWallet;
                    // isInWalletLocal follows once the service accepts): true goes to the add
                    // list, false to the remove list.
                    if (coupon.isInWallet()) {
                        addDtos.add(walletSyncCouponDto);
                    } else {
                        removeDtos.add(walletSyncCouponDto);
                    }
                } else {
                    // Without a timestamp the change can't be synced, so the local state is reset.
                    Timber.Forest.d("Timestamp is null for coupon %s", new Object[]{coupon.getId()});
                    // Sets the local flag to the current isInWallet, so both flags match and the
                    // coupon drops out of later sync passes.
                    localResets.add(WalletDataStorageKt.rxSetInWalletLocal(walletManager.walletDataStorage, coupon, coupon.isInWallet()).ignoreElement());
                }
            }
        }
        if (addDtos.isEmpty() && removeDtos.isEmpty()) {
            Timber.Forest.d("No coupons changed locally, skip sync with backend", new Object[0]);
            // With nothing to send, the result is just the merged resets; an empty reset list
            // completes at once.
            return new CompletableMergeIterable(localResets);
        }
        Timber.Forest.d("Synchronizing with backend", new Object[0]);
        CompletableMergeIterable mergedResets = new CompletableMergeIterable(localResets);
        WalletSyncListDto walletSyncListDto = new WalletSyncListDto(addDtos, removeDtos);
        // The response is delivered on the io scheduler, so the handling in
        // WalletAddRemoveFunction kind 4 runs off the emitting thread.
        Single singleObserveOn = this.walletManager.legacyCouponApi.addOrRemoveFromWallet(this.walletManager.accountInfo.getAccountId(), this.walletManager.accountInfo.getAccountHash(), walletSyncListDto, this.trigger).observeOn(Schedulers.io());
        SingleFlatMapCompletable singleFlatMapCompletable = new SingleFlatMapCompletable(singleObserveOn, new WalletAddRemoveFunction(this.walletManager, 4));
        // The resets must finish before the backend request is subscribed; a failing reset means
        // the request is never sent.
        CompletableAndThenCompletable completableAndThen = new CompletableAndThenCompletable(mergedResets, singleFlatMapCompletable);
        // Any error, from the resets, the request or the response handling, is replaced by the
        // Completable that WalletManagerFunction kind 2 builds from it.
        return new CompletableResumeNext(completableAndThen, (Function) new WalletManagerFunction(this.walletManager, this.trigger, 2));
    }
}
