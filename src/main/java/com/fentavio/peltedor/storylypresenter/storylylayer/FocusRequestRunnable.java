/*
 * Asks the owner layer's focus view for input focus. LayerStartShowListener posts it to the anchor
 * view, so it runs after the current message.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

public final class FocusRequestRunnable implements Runnable {
    public final LayerView owner;

    public FocusRequestRunnable(LayerView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        LayerView.getFocusView(owner).requestFocus();
    }
}
