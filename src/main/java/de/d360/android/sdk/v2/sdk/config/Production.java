/*
 * Production backend endpoints, all served over HTTPS.
 */
package de.d360.android.sdk.v2.sdk.config;

import de.d360.android.sdk.v2.utils.D360Log;

public class Production implements EnvInterface {
    public Production(){
        D360Log.debug("PRODUCTION ENVIRONMENT");
    }
    @Override
    public String getAppInstancesUrl(){
        return "https://api.push-platform.example/v2/app-instances-combined";
    }

    @Override
    public String getNotificationsPopUrl(String appInstanceId){
        // A null id gives null instead of a URL. Otherwise the placeholder is replaced, so id abc
        // yields the path /v2/appInstance/abc/action/notificationsPop.
        return appInstanceId != null ? "https://api.push-platform.example/v2/appInstance/#appInstanceId#/action/notificationsPop".replaceAll("#appInstanceId#",appInstanceId) : null;
    }

    @Override
    public String getConfirmBatchUrl(String appInstanceId, String batchId){
        // Both ids are required; if either is null the result is null. The instance id fills the
        // first placeholder and the batch id fills #resourceId#.
        return appInstanceId != null && batchId != null ? "https://api.push-platform.example/v2/appInstance/#appInstanceId#/notificationBatches/#resourceId#/action/confirm".replaceAll("#appInstanceId#",appInstanceId).replaceAll("#resourceId#",batchId) : null;
    }

    @Override
    public String getEventsUrl(){
        return "https://api.push-platform.example/v2/events";
    }
}
