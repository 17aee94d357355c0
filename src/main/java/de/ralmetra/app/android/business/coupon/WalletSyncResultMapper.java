/*
 * java.util.function Function, not an RxJava one, used inside a Stream map by
 * WalletAddRemoveFunction. It turns each backend wallet-sync result into a Completable that looks
 * up the coupon by ID and lets WalletSyncHandler apply the result as an addition or a removal.
 */
package de.ralmetra.app.android.business.coupon;

import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.coupon.model.WalletSyncResultDto;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;

import java.util.function.Function;

public final class WalletSyncResultMapper implements Function {

    public final WalletManager walletManager;

    /**
     * True for entries from the add list, false for the remove list; it is forwarded unchanged to
     * WalletSyncHandler.
     */
    public final boolean isAdd;

    public WalletSyncResultMapper(WalletManager walletManager, boolean isAdd) {
        this.walletManager = walletManager;
        this.isAdd = isAdd;
    }

    @Override
    public final Object apply(Object o) {
        WalletSyncResultDto dto = (WalletSyncResultDto) o;
        // The lookup is made through the manager's public couponRepository field.
        Observable coupon = CouponRepositoryKt.rxGetCouponById(walletManager.couponRepository, dto.getId());
        WalletSyncHandler handleWalletSyncResultDto = new WalletSyncHandler(walletManager, dto, isAdd);
        // flatMapCompletable runs the handler for each coupon the lookup emits; if it emits none,
        // the Completable simply completes without handling this DTO.
        return coupon.flatMapCompletable(handleWalletSyncResultDto);
    }
}
