package de.d360.android.sdk.v2.actions;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.sdk.config.ConfigSection;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gathers identifiers, stored preference values and config sections into one map and passes it to
 * the events handler.
 */
public class SendDebugEventAction extends AbstractAction{

    private SdkConfigBroker configBroker;

    public SendDebugEventAction(JSONObject mPayload,JSONObject mContext, SdkConfigBroker mConfigBroker) {
        super(mPayload,mContext);
        configBroker = mConfigBroker;
    }

    @Override
    public boolean isValid() {
        //Debug event requires no checks
        return true;
    }

    @Override
    public boolean prepare() {

        Map<String, Object> sdkValues = new HashMap<String, Object>();

        ExternalStorage externalStorage = (ExternalStorage) D360SdkCore.getService2("de.d360.android.sdk.v2.storage.ExternalStorage");
        // Without ExternalStorage, deviceId and personId are left out of the map entirely.
        if (externalStorage != null) {
            //Fetch installation identifier
            sdkValues.put("deviceId", externalStorage.readValue("deviceId"));
            //Fetch person identifier
            sdkValues.put("personId", externalStorage.readValue("personId"));
        }

        //Build config broker dump
        JSONObject configBrokerDump = new JSONObject();
        // A section that fails to go into the JSON object is logged and skipped, and the other
        // sections are still added.
        if (configBroker != null) {
            //Add values for every section to the JSON object
            for (ConfigSection section : new ConfigSection[]{ConfigSection.EVENTS_PACK, ConfigSection.BUSINESS_SESSION, ConfigSection.INDIRECT_OPEN, ConfigSection.BANNER_CONFIG}) {
                try {
                    configBrokerDump.put(section.toString(), configBroker.getConfig(section));
                } catch (JSONException e) {
                    D360Log.error(new StringBuilder().append("(SendDebugEventAction#execute()) ").append("Can't parse JSONObject provided by SdkConfigBroker").toString());
                }
            }
        }

        // configBrokerDump is added only inside this block, so it is not sent when shared
        // preferences are unavailable, even if a config broker exists.
        if (D360SdkCore.getD360SharedPreferences2() != null) {
            //Fetch instance identifier
            D360SharedPreferences sharedPreferences = D360SdkCore.getD360SharedPreferences2();
            sdkValues.put("appInstanceId", sharedPreferences.getInstallId());
            //Fetch GCM token
            sdkValues.put("gcmToken", sharedPreferences.getGcmRegistrationId());
            //Fetch App version
            sdkValues.put("appVersion", sharedPreferences.getAppVersion());
            //Fetch overlay got ready to show
            sdkValues.put("overlayWaitingToBeDisplayed", sharedPreferences.getOverlayWaiting());
            //Fetch overlay id got ready to show
            sdkValues.put("overlayIdWaitingToBeDisplayed", sharedPreferences.getOverlayId());
            //Fetch customer name
            sdkValues.put("customerName", sharedPreferences.getCustomerName());
            //Fetch events counter
            sdkValues.put("eventsCounter", sharedPreferences.getEventsCounter());
            //Fetch deeplink waiting for execution
            sdkValues.put("deeplinkWaitingForExecution", sharedPreferences.getDeeplink2());
            //Fetch test id
            sdkValues.put("testId", sharedPreferences.getTestId());
            //Fetch tracking enabled condition
            sdkValues.put("isTrackingAllowed", sharedPreferences.canTrackEvents());
            //Fetch session interval
            sdkValues.put("sessionSecondInterval", sharedPreferences.getSessionSecondInterval());
            //Fetch last session start timestamp
            sdkValues.put("lastSessionStartTimestamp", sharedPreferences.getSessionStartTimestamp());
            //Fetch last session end timestamp
            sdkValues.put("lastSessionEndTimestamp", sharedPreferences.getSessionEndTimestamp());
            //Fetch session counter
            sdkValues.put("sessionCounter", sharedPreferences.getSessionCounter());
            //Fetch events prolonging session
            sdkValues.put("eventNamesProlongingSession", sharedPreferences.getSessionEventNames());
            //Fetch install referrer value
            sdkValues.put("installReferrerValue", sharedPreferences.getPlayStoreReferrer());
            //Fetch referrer event queued condition
            sdkValues.put("installReferrerEventQueued", sharedPreferences.isInstallReferrerEventQueued());
            //Fetch referrer event timestamp
            sdkValues.put("installReferrerEventQueuedTimestamp", sharedPreferences.getInstallReferrerEventQueuedTimestamp());
            //Fetch referrer store
            sdkValues.put("installReferrerStore", sharedPreferences.getInstallReferrerStore());
            //Fetch installation fingerprint
            sdkValues.put("installFingerprint", sharedPreferences.getFingerprint());
            //Add config broker dump
            sdkValues.put("configBrokerDump", configBrokerDump);
        }

        //Fetch config context values
        D360ConfigContext configContext = D360SdkCore.getConfigContext();
        if (configContext != null) {
            sdkValues.put("cfgctxIndirectOpenEnabled", configContext.isTrackingEnabled());
            sdkValues.put("cfgctxIndirectOpenEnabled", configContext.isTrackingEnabled());
        }

        //Fetch device timestamp
        sdkValues.put("currentDeviceTimestamp", D360Date.toUnixSeconds(D360Date.getCurrentDate()));

        //Add message specific details
        if (this.senderId != null) sdkValues.put("senderId", this.senderId);
        // Message details are added only when present, so the keys may be absent.
        if (this.announcerNotificationId != null) sdkValues.put("announcerNotificationId", this.announcerNotificationId);

        // Without an events handler the collected values are dropped.
        if (D360SdkCore.getEventsService2() != null){
            //Forward the values to the events handler
            D360SdkCore.getEventsService2().dbgSdkValuesList2(sdkValues);
        }

	// Always false, like PingAction, because the values are already forwarded during prepare.
	return false;
    }

}
