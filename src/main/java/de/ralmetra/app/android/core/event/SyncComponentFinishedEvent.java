/*
 * Event pairing a SyncComponent with whether its sync succeeded; both values are set in the
 * constructor and exposed only through getters.
 */
package de.ralmetra.app.android.core.event;

import de.ralmetra.app.android.coupon.SyncComponent;

public class SyncComponentFinishedEvent {
    private SyncComponent component;
    private boolean success;

    public SyncComponentFinishedEvent(SyncComponent component, boolean success) {
        this.component = component;
        this.success = success;
    }

    public SyncComponent getComponent() {
        return component;
    }

    public boolean isSuccess() {
        return success;
    }
}
