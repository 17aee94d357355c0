/*
 * Runnable that posts a new SyncDoneEvent to the default greenrobot EventBus each time it runs.
 */
package de.ralmetra.app.android.business.sync;

import de.greenrobot.event.EventBus;

public final class SyncDoneNotifier implements Runnable {
    @Override
    public void run() {
        final SyncManager syncManager = SyncManagerKt.getSyncManager();

        final SyncDoneEvent event = new SyncDoneEvent();
        EventBus.getDefault().post(event);
    }
}
