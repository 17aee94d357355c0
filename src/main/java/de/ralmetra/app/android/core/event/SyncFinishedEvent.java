package de.ralmetra.app.android.core.event;

import de.ralmetra.app.android.coupon.SyncComponent;

/**
 * an event, sent when one of the sync components has finished its job.
 */
public class SyncFinishedEvent {

    /**
     * Both fields can be replaced after construction through the setters below, so anyone holding
     * this same instance sees the changed component or success flag.
     */
    private SyncComponent syncComponent;
    private boolean success;

    /**
     * public constructor of a SyncFinishedEvent
     *
     * @param syncComponent Sync component, that has finished its work.
     * @param success       above sync component finished its work without failure / errors.
     */
    public SyncFinishedEvent(SyncComponent syncComponent, boolean success) {
        this.syncComponent = syncComponent;
        this.success = success;
    }

    public SyncComponent getSyncComponent() {
        return syncComponent;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setSyncComponent(SyncComponent syncComponent) {
        this.syncComponent = syncComponent;
    }
}
