package de.d360.android.sdk.v2.crm;

import de.d360.android.sdk.v2.core.D360SdkCore;

/**
 * This class handles the update of person data
 */
public class PersonUpdater extends AbstractUpdater {

    /**
     * Send a pending update. Update is only send, when there are pending values
     */
    public void sendUpdate() {
        // params is never cleared after sending, so every later call resends all values set so
        // far.
        if (!params.isEmpty()) {
            D360SdkCore.getEventsService2().appInstanceUpdated2(params);
        }
    }

    /**
     * Set customId
     *
     * @param customId
     */
    public void setCustomId(String customId) {
        params.put("customId", customId);
    }

}
