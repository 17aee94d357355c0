/*
 * Holds one CartModificationFactory instance, created during class initialization. The private
 * constructor blocks any other instance, and the class declares no other members.
 */
package de.ralmetra.app.android.business.cart;

import org.jetbrains.annotations.NotNull;

public final class CartModificationFactory {

    @NotNull
    public static final CartModificationFactory INSTANCE;

    static {
        CartModificationFactory cartModificationFactory = new CartModificationFactory();
        INSTANCE = cartModificationFactory;
    }

    private CartModificationFactory() {
    }

}
