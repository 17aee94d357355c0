/*
 * Maps a shopping list position to a Single. The Single first deletes the position from the
 * history for the stored origin, then emits the same position and, on success, runs a
 * ShoppingManagerHandler whose mode depends on this saver's mode.
 */
package de.ralmetra.app.android.business.shopping;

import de.ralmetra.app.android.models.shopping.ShoppingList;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

public final class ShoppingPositionSaver
    implements Function {
    public final int mode;
    public final ShoppingManager manager;
    public final ShoppingList.Position.Origin origin;

    @Override
    public final Object apply(Object o) {
        ShoppingList.Position position = (ShoppingList.Position) o;
        // Mode 0 uses handler mode 16, and any other mode uses handler mode 17; the deletion step
        // is the same in both.
        switch (mode) {
            case 0: {
                Completable completable = manager.deleteFromHistory(position, origin);
                Single positionSingle = Single.just(position);
                // The deletion is subscribed first, and the position is emitted only once it
                // completes. If the deletion fails, the Single fails with that error and the
                // success handler does not run.
                SingleDelayWithCompletable delayed = new SingleDelayWithCompletable<>(positionSingle, completable);
                return new SingleDoOnSuccess<>(delayed, new ShoppingManagerHandler(manager, 16));
            }
            default: {
                Completable completable = manager.deleteFromHistory(position, origin);
                Single positionSingle = Single.just(position);
                SingleDelayWithCompletable delayed = new SingleDelayWithCompletable<>(positionSingle, completable);
                return new SingleDoOnSuccess<>(delayed, new ShoppingManagerHandler(manager, 17));
            }
        }
    }

    public ShoppingPositionSaver(ShoppingManager manager, ShoppingList.Position.Origin origin, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.origin = origin;
    }
}
