/*
 * Exposes one of four ShoppingManager operations as an RxJava Function, chosen by an integer kind.
 * Kind 0 loads by id, 1 deletes a history item, 2 saves a position, and any other value deletes a
 * position.
 */
package de.ralmetra.app.android.ui.shopping;

import de.ralmetra.app.android.business.shopping.ShoppingDataStorageKt;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.models.shopping.ShoppingList;

import io.reactivex.functions.Function;

public final class ShoppingManagerFunction implements Function {

    // Selects which manager operation this instance performs
    public final int kind;
    public final ShoppingManager manager;

    public ShoppingManagerFunction(final ShoppingManager manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object apply(final Object o) {
        switch (kind) {
            case 0: {
                final long id = (Long) o;
                return ShoppingDataStorageKt.loadById(this.manager.dataStorage, id, null);
            }
            case 1:
                return this.manager.deleteHistoryItem((ShoppingList.HistoryItem) o);
            case 2:
                return this.manager.savePosition((ShoppingList.Position) o);
            // Any kind above 2 or below 0 lands here, so an unexpected kind deletes the position
            // instead of failing.
            default:
                return this.manager.deletePosition((ShoppingList.Position) o);
        }
    }
}
