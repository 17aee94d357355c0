/*
 * A Runnable that marks its ShoppingManager as fetching by calling setFetching(true) each time it
 * runs; it only ever sets the flag to true.
 */
package de.ralmetra.app.android.business.shopping;

public final class ShoppingFlagSetter implements Runnable {
    public final ShoppingManager manager;

    @Override
    public final void run() {
        manager.setFetching(true);
    }

    public ShoppingFlagSetter(final ShoppingManager manager) {
        super();
        this.manager = manager;
    }

}
