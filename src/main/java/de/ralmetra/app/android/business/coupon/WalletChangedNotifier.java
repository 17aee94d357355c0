/*
 * Runnable that posts a new WalletChangedEvent to greenrobot's default EventBus each time it runs,
 * notifying every subscriber registered for that event.
 */
package de.ralmetra.app.android.business.coupon;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.business.coupon.event.WalletChangedEvent;

public final class WalletChangedNotifier implements Runnable {

    public WalletChangedNotifier() {

    }

    @Override
    public final void run() {
        // A fresh event object is created per run, so subscribers never receive a shared instance.
        WalletChangedEvent walletChangedEvent = new WalletChangedEvent();
        EventBus.getDefault().post(walletChangedEvent);
    }

}
