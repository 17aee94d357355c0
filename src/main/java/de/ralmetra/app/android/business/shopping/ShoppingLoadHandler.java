/*
 * Serves two stream roles for one ShoppingManager. As a Function, it maps a shopping list id to
 * that list's stored positions. As a Consumer, it republishes the shopping lists whatever value
 * arrives.
 */
package de.ralmetra.app.android.business.shopping;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.EmptyCompletableObserver;

public final class ShoppingLoadHandler
    implements Function, Consumer {
    public final ShoppingManager manager;

    @Override
    public void accept(Object o) {
        // The republish is subscribed with an empty observer, so its completion is ignored here.
        manager.publishShoppingLists().subscribe(new EmptyCompletableObserver());
    }

    @Override
    public Object apply(Object o) {
        // An input that is not a Long throws ClassCastException.
        Long listId = (Long) o;
        return ShoppingDataStorageKt.rxLoadPositions(
            manager.getShoppingDataStorage(),
            listId
        );
    }

    public ShoppingLoadHandler(ShoppingManager manager) {
        this.manager = manager;
    }
}
