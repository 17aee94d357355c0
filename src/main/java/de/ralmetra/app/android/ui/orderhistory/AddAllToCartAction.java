/*
 * Wraps a callback and a product list as a no-argument function; invoking it passes the stored
 * list to the callback and returns Unit.
 */
package de.ralmetra.app.android.ui.orderhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

public final class AddAllToCartAction implements Function0 {
    public final Function1 onAddAllToCart;
    public final ImmutableList products;

    public AddAllToCartAction(Function1 onAddAllToCart, ImmutableList products) {
        this.onAddAllToCart = onAddAllToCart;
        this.products = products;
    }

    @Override
    public final Object invoke() {
        // The list instance given to the constructor is the one passed on each call.
        this.onAddAllToCart.invoke(this.products);
        return Unit.INSTANCE;
    }
}
