/*
 * Maps a Boolean permission result into a Single that toggles one coupon's wallet membership. A
 * false input yields an AddOrRemoveFromWalletResult with ONLY_ONE_PER_WALLET_ERROR and leaves
 * storage untouched. A true input first bumps the app-rating event counter for coupons not yet in
 * the wallet. It then runs the storage toggle and chains a WalletAddRemoveFunction step and a
 * MultiStepFunction step, with the constructor's mode choosing which pair of steps is used.
 */
package de.ralmetra.app.android.business.coupon;

import android.content.SharedPreferences;

import de.ralmetra.app.android.business.account.MultiStepFunction;
import de.ralmetra.app.android.models.coupon.Coupon;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlinx.coroutines.rx2.RxSingleKt;

public final class AddToWalletFunction implements Function {
    public final Coupon coupon;
    /**
     * A value of 0 selects the chain with WalletAddRemoveFunction kind 3 and MultiStepFunction
     * kind 18; any other value selects kinds 2 and 17.
     */
    public final int mode;
    public final WalletManager walletManager;

    public AddToWalletFunction(WalletManager walletManager, Coupon coupon, int mode) {
        this.mode = mode;
        this.walletManager = walletManager;
        this.coupon = coupon;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Single flatMap;
        switch (this.mode) {
            case 0:
                // The input must be a non-null Boolean; a null input throws NullPointerException
                // at booleanValue below.
                Boolean bool = (Boolean) obj;
                Coupon coupon = this.coupon;
                if (!bool.booleanValue()) {
                    return Single.just(new WalletManager.AddOrRemoveFromWalletResult(coupon, WalletManager.AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR));
                }
                // Adding a coupon counts as an event for the app rating prompt.
                if (!coupon.isInWallet()) {
                    SharedPreferences sharedPreferences = this.walletManager.appRatingController.preferences;
                    // A missing key counts as 0, so the first add stores 1; apply() persists in
                    // the background without blocking the caller.
                    int i = sharedPreferences.getInt("app rating events count", 0) + 1;
                    sharedPreferences.edit().putInt("app rating events count", i).apply();
                }
                WalletManager walletManager2 = this.walletManager;
                Single addOrRemove = WalletDataStorageKt.rxAddOrRemoveFromWallet(walletManager2.walletDataStorage, coupon);
                // In mode 0 the storage result is flat-mapped, so the Single returned by
                // WalletAddRemoveFunction replaces the stored value downstream.
                SingleFlatMap singleFlatMap = new SingleFlatMap(addOrRemove, new WalletAddRemoveFunction(walletManager2, 3));
                MultiStepFunction multiStepFunction = new MultiStepFunction(18);
                flatMap = new SingleFlatMap(singleFlatMap, multiStepFunction);
                break;
            default:
                Boolean bool2 = (Boolean) obj;
                Coupon coupon2 = this.coupon;
                if (!bool2.booleanValue()) {
                    return Single.just(new WalletManager.AddOrRemoveFromWalletResult(coupon2, WalletManager.AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR));
                }
                if (!coupon2.isInWallet()) {
                    SharedPreferences sharedPreferences2 = this.walletManager.appRatingController.preferences;
                    int i2 = sharedPreferences2.getInt("app rating events count", 0) + 1;
                    sharedPreferences2.edit().putInt("app rating events count", i2).apply();
                }
                WalletManager walletManager4 = this.walletManager;
                Single addOrRemove2 = WalletDataStorageKt.rxAddOrRemoveFromWallet(walletManager4.walletDataStorage, coupon2);
                // Here WalletAddRemoveFunction only observes the storage result as a side effect,
                // and the stored value itself flows on to MultiStepFunction.
                SingleDoOnSuccess singleDoOnSuccess = new SingleDoOnSuccess(addOrRemove2, new WalletAddRemoveFunction(walletManager4, 2));
                MultiStepFunction multiStepFunction2 = new MultiStepFunction(17);
                flatMap = new SingleFlatMap(singleDoOnSuccess, multiStepFunction2);
                break;
        }
        // The rating counter has already been bumped inside apply, before anyone subscribes to the
        // returned Single.
        return flatMap;
    }
}
