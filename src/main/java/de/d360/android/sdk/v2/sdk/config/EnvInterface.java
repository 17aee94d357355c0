/*
 * Endpoint URLs of one backend environment. The per-instance URLs take ids that are placed into
 * the path.
 */
package de.d360.android.sdk.v2.sdk.config;

public interface EnvInterface {
    String getAppInstancesUrl();

    String getNotificationsPopUrl(String appInstanceId);

    String getConfirmBatchUrl(String appInstanceId, String batchId);

    String getEventsUrl();
}
