/*
 * Builds tracking events for the SDK back-end as two JSON objects: a data payload, and a meta
 * object that carries the event name under "name". Each public reporting method fills in its own
 * keys, usually skipping empty strings, then calls trackEvent with two choices: whether to ignore
 * the user's tracking opt-out, and whether to mark the event as auto-triggered. trackEvent and
 * trackEventWithDelay lead to sendEvent, which checks the opt-out through shared preferences.
 * prepareSingleEvent2 then adds identifiers, a timestamp and a running event number to meta, and
 * resolveDelay turns the requested delay into the priority passed to the core queue. The single
 * shared instance holds the batch size, the default delay and the set of names sent with zero
 * delay; loadSettings reads these from preferences and falls back to built-in values. Some methods
 * also broadcast the event data to plugins as a string map, or start push registration.
 */
package de.d360.android.sdk.v2;

import android.content.Intent;
import androidx.annotation.Nullable;

import de.d360.android.sdk.v2.banner.campaign.ExecutionState;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.core.D360SdkPluginBroadcaster;
import de.d360.android.sdk.v2.infoUtils.AppInstanceInfo;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.infoUtils.NetworkInfo;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.push.GcmService;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.sdk.deeplink.Deeplink;
import de.d360.android.sdk.v2.sdk.requestModel.EventModel;
import de.d360.android.sdk.v2.sdk.thread.Manager;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.utils.ApplicationState;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;
import de.d360.android.sdk.v2.utils.NotificationExtrasStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class holds all event tracking methods used by SDK internals
 */
public class D360Events {

    /**
     * Built by an anonymous ArrayList subclass with an instance initializer. Being final only
     * fixes the reference, so code holding this public list can still add or remove entries.
     */
    public static final ArrayList<String> eventList = new ArrayList<String>() {
        {
            add("app_AppClose");
            add("app_AppOpened");
            add("app_InstallReferrerReceived");
            add("app_ApplicationHandledDeeplink");
            add("ovl_OverlayOpened");
            add("ovl_OverlayDownloaded");
            add("ovl_OverlayClicked");
            add("ovl_OverlayClosed");
            add("ovl_OverlayCloseButtonClicked");
            add("ovl_OverlayFocusLost");
            add("ovl_OverlayNotDownloaded");
            add("ovl_ActivityCreated");
            add("ovl_ActivityStarted");
            add("ovl_ActivityResumed");
            add("ovl_ActivityPaused");
            add("ovl_ActivityStopped");
            add("ovl_ActivityDestroyed");
            add("ntf_NotificationShown");
            add("ntf_NotificationNotShown");
            add("ntf_NotificationClicked");
            add("ntf_AppOpenedByNotification");
            add("ntf_NotificationCancelled");
            add("psh_PushReceived");
            add("ann_NotificationBatchReceived");
            add("ann_NotificationBatchError");
            add("sdk_SdkSessionStarted");
            add("sdk_SdkSessionEnded");
            add("sdk_SdkPersonUpdated");
            add("sdk_SdkDeviceUpdated");
            add("sdk_PushTokenRegistration");
            add("sdk_Pong");
            add("sdk_SdkConfigContextUpdated");
            add("sdk_SdkDoNotTrack");
            add("dbg_SdkValuesList");
            add("dbg_PushServiceRegistrationFailed");
            add("bnr_BannerRequestTriggered");
            add("bnr_BannerScheduled");
            add("bnr_BannerEngageErrorOccurred");
            add("bnr_BannerEngageMaxErrorsReached");
            add("bnr_BannerRequestExpired");
            add("bnr_BannerRequestFailed");
            add("bnr_BannerRequestReceived");
            add("bnr_BannerRequestSucceeded");
            add("bnr_BannerEngageActionFailed");
            add("bnr_BannerIncomingCallDetected");
            add("bnr_BannerCallbackReceived");
            add("test_SubscribeToTestGroup");
            add("bnr_BannerParametersUpdated");
            add("ntf_NotificationSwiped");
            add("cmp_CampaignNextStepRequested");
        }
    };

    /**
     * Fallback set of meta names that get zero delay. loadSettings copies these into
     * immediateEventNames only when preferences supply no names at all, so names from preferences
     * replace this list rather than extend it.
     */
    public static final String[] defaultImmediateEventNames = {
        "ann_NotificationBatchError",
        "ann_NotificationBatchReceived",
        "app_InstallationAttribution",
        "bnr_BannerParametersUpdated",
        "dbg_DuplicatedPushReceived",
        "sdk_Pong",
        "psh_PushReceived",
        "sdk_SdkDoNotTrack",
        "sdk_PushTokenRegistration",
        "sdk_SessionEnd",
        "sdk_SessionStart",
        "test_SubscribeToTestGroup",
    };

    /**
     * Size read from preferences by loadSettings, replaced by 10 when preferences give 0 or are
     * missing; it is only exposed through getBatchSize.
     */
    private int batchSize;
    /**
     * Delay used when a caller passes -1 or lower. It comes from preferences, with 15 as the
     * fallback for 0 or missing preferences, and resolveDelay turns it into the queue priority.
     */
    private int defaultDelay;
    /**
     * Meta names whose events get delay 0 whatever delay was requested. loadSettings clears and
     * rebuilds this set, so it holds either the names from preferences or the defaults, never a
     * mix.
     */
    private Set<String> immediateEventNames = new HashSet<>();

    /**
     * loadSettings reads preferences at construction time. If the core preferences are not set up
     * yet, the built-in fallbacks stay in force until loadSettings is called again.
     */
    D360Events() {
        loadSettings();
    }

    /**
     * Static factory method for obtaining a singleton instance of class D360Events
     */
    public static D360Events getInstance() {
        // The holder class is initialised by the JVM only on first access, so the instance, and
        // its first loadSettings call, are created lazily and once, without explicit locking.
        return D360Events.InstanceHolder.instance;
    }

    /**
     * Prepares a single EventModel object out of the system and api data present
     * @param eventName
     * @param payload
     * @param meta
     * @param force
     * @param delay
     * @param excludedKeys
     */
    private EventModel prepareSingleEvent2(final String eventName, JSONObject payload, JSONObject meta, final boolean force, final int delay, ArrayList<String> excludedKeys) {
        // Adds SDK state to the caller's meta object in place, wraps meta and payload into one
        // JSON object, and returns an EventModel whose priority comes from resolveDelay. Any key
        // the caller already put in meta under the same name is overwritten here.
        final ExternalStorage externalStorage = D360SdkCore.getExternalStorage();
        final JSONObject jsonObject = new JSONObject();
        try {
            // The install, device and person identifiers are only added when stored, so meta can
            // lack any of them, for example before a device id exists.
            if (D360SdkCore.getD360SharedPreferences2().hasInstallId()) {
                meta.put("appInstanceId", D360SdkCore.getD360SharedPreferences2().getInstallId());
            }
            if (externalStorage.hasDeviceId()) {
                meta.put("deviceId", externalStorage.getDeviceId());
            }
            if (externalStorage.hasPersonId()) {
                meta.put("personId", externalStorage.getPersonId());
            }
            // The timestamp is in whole seconds: 1700000000123 milliseconds becomes 1700000000.
            meta.put("localTimeStamp", System.currentTimeMillis() / 1000);
            // Each prepared event advances the persisted counter, so events carry increasing
            // numbers across app runs. This method only runs after sendEvent's opt-out gate, so
            // blocked events do not use up a number.
            meta.put("eventNo", D360SdkCore.getD360SharedPreferences2().incrementEventsCounter());
            meta.put("googlePlayServicesAvailableCode", GcmService.getPlayServicesAvailableCode2());

            meta.put("src", "d360sdk");

            if (NetworkInfo.getConnectionInfo() != null) {
                meta.put("connectionInfo", NetworkInfo.getConnectionInfo());
            }
            // Records in meta why the event may wait in the queue: there was no connection when
            // the event was built.
            if (!RequestUtils.hasInternetConnection2()) {
                meta.put("queueReason", "noInternetConnection");
            }
            // The triggerReschedule flag from trackEvent arrives here as force and only sets
            // autoTriggered in meta. A false value leaves the key out instead of writing false.
            if (force) {
                meta.put("autoTriggered", true);
            }
            if (payload.length() > 0) {
                jsonObject.put("data", payload);
            }
            // Exclusion runs after all SDK keys are added, so callers of sendEvent can strip SDK
            // keys such as deviceId or localTimeStamp as well as their own. If "name" is excluded,
            // resolveDelay gets null and the immediate-name check is skipped.
            if (excludedKeys != null) {
                meta = excludeDataFromMeta2(meta, excludedKeys);
            }
            jsonObject.put("meta", meta);
            if (payload.length() > 0) {
                jsonObject.put("data", payload);
            }
        } catch (JSONException e) {
            // A JSONException is only logged. The EventModel is still built from whatever keys
            // were added before the failure.
            D360Log.info("(D360Events#prepareSingleEvent()) Unable to create valid JSON");
        }
        // determine event priority
        final int priority = resolveDelay(meta.optString("name", null), delay);
        // create event model from the prepared payload
        final EventModel eventModel = new EventModel();
        // The priority computed above comes from meta's "name" key, not from eventName, which
        // every caller in this class sets to the events URL. With the default delay of 15, a
        // "psh_PushReceived" event gets priority 0 and an "ovl_OverlayOpened" event gets 15.
        eventModel.setEventName(eventName);
        // The event id field carries the HTTP verb "POST" rather than a unique id.
        eventModel.setEventId("POST");
        eventModel.setPayload(jsonObject);
        eventModel.setPriority(priority);

        D360Log.debug("(D360Events#prepareSingleEvent()) EventModel payload: " + jsonObject.toString());
        return eventModel;
    }

    /**
     * Converts given JSON params into a hash map of Strings
     * @param jsonParams
     * @return Hash map with string keys and values
     */
    private HashMap<String, String> convertJsonParamsToHashMap2(JSONObject jsonParams) {
        // Turns a flat JSON object into the string map that plugins receive. It walks the keys
        // with the JSON iterator, so the map has one entry per key that could be read as a string.
        HashMap<String, String> parameters = new HashMap<String, String>();
        final Iterator<String> iterator = jsonParams.keys();
        while(iterator.hasNext()){
            final String key = iterator.next();
            String value = null;
            try {
                // A key whose value getString cannot return is logged and left out, so plugins get
                // a partial map instead of no broadcast.
                value = jsonParams.getString(key);
            } catch (JSONException e) {
                D360Log.warning("(D360Events#convertJsonParamsToHashMap()) Can't retrieve value from JSONObject for key: " + key + ". Exception message: "+e.getMessage());
            }
            if (value != null) {
                parameters.put(key, value);
            }
        }
        return parameters;
    }

    /**
     * Excludes the elements specified by the keys from the meta part of the payload
     * @param meta
     * @param keysToExclude
     * @return the same meta object without the excluded keys
     */
    private JSONObject excludeDataFromMeta2(JSONObject meta, ArrayList<String> keysToExclude) {
        // Removes entries from the given object itself and returns the same instance. Keys that
        // are absent are skipped silently, so unknown names in the list do no harm.
        for(String key : keysToExclude) {
            if (meta.has(key)){
                D360Log.debug("(D360Events#excludeDataFromMeta()) Excluding " + key + " from meta");
                meta.remove(key);
            }
        }
        return meta;
    }

    /**
     * Prepares corresponding payload and posts a common event to the back-end
     * @param eventName - should be one of the event name constants defined for ovl_ -events.
     * @param assetUrl - the asset URL only for ovl_OverlayDownloaded event
     * @param overlayId - optional
     * @param campaignId - optional
     * @param campaignStepId - optional
     * @param senderId - optional
     * @param notificationId - optional
     * @param fullCampaignStepId - optional
     * @param announcerNotificationId - optional
     * @param deeplink - optional deeplink
     */
    private void ovlCommonEvent2(String eventName, String assetUrl, String overlayId,
                                 String campaignId, String campaignStepId, String senderId,
                                 String notificationId, String fullCampaignStepId,
                                 String announcerNotificationId, String deeplink,
                                 String url, String reason, boolean isAutoTriggered, int appStartId) {
        // Shared builder for the overlay events. It puts each string argument into data only when
        // it passes D360String.isValidString, and adds appStartId only when positive, so callers
        // pass null or 0 for fields that do not apply. The opt-out is always respected here, while
        // isAutoTriggered comes from the caller.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();
        try {
            meta.put("name", eventName);
            if(D360String.isValidString(assetUrl)) {
                data.put("assetUrl", assetUrl);
            }
            if(D360String.isValidString(overlayId)) {
                data.put("overlayId", overlayId);
            }
            if(D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if(D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if(D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if(D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
            }
            if(D360String.isValidString(fullCampaignStepId)) {
                data.put("fullCampaignStepId", fullCampaignStepId);
            }
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
            if(D360String.isValidString(deeplink)) {
                data.put("deeplink", deeplink);
            }
            if(D360String.isValidString(url)) {
                data.put("url", url);
            }
            if(D360String.isValidString(reason)) {
                data.put("reason", reason);
            }
            // Zero or a negative value means no app start id is known. For example, overlayOpened
            // passes 0, so its data never has appStartId, while overlayClicked with 7 sends
            // appStartId 7.
            if(appStartId > 0) {
                data.put("appStartId", appStartId);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#ovlCommonEvent()) " + "Invalid JSON constructed");
        }
        // Meta always gets a name first, so this check only stops sending if that put threw. An
        // overlay event with no valid ids is still sent with empty data.
        if (data.length() > 0 || meta.length() > 0) {
            D360Log.debug("(D360Events#ovlCommonEvent()) Parameters: " + data.toString());
            // ignoreOptOut is false, so overlay events are dropped while the user has opted out of
            // tracking.
            trackEvent(D360Config.getEventsUrl(), data, meta, false, isAutoTriggered);
        }
    }

    private void broadcastToPlugin(String action, HashMap<String, String> eventParams) {
        // The broadcaster is looked up by class name in the core service registry. If it is not
        // registered, the notification is skipped silently.
        D360SdkPluginBroadcaster sdkPluginBroadcaster = (D360SdkPluginBroadcaster) D360SdkCore.getService2(D360SdkPluginBroadcaster.class.getName());
        if (sdkPluginBroadcaster != null) {
            sdkPluginBroadcaster.notifyPlugins2(action, eventParams);
        }
    }

    /**
     * Retrieves URI deeplink if available
     * @return JSONObject trigger
     */
    private JSONObject getExternalUriTrigger() {
        // Builds a trigger of type externalURI from the Deeplink service's data URL. It returns
        // null when there is none, and appOpened2 then leaves triggeredBy out of the event.
        final Deeplink deeplink = (Deeplink) D360SdkCore.getService2(Deeplink.class.getName());
        JSONObject externalTrigger = null;
        // If the JSON put fails, the partly filled object is still returned, not null.
        if (deeplink.getDataUrl() != null) {
            try {
                externalTrigger = new JSONObject();
                externalTrigger.put("type", "externalURI");
                externalTrigger.put("value", deeplink.getDataUrl());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return externalTrigger;
    }

    /**
     * Retrieves deeplink target if available
     * @return JSONObject trigger
     */
    private JSONObject getClickTrigger() {
        // Same shape as getExternalUriTrigger, but it reads the deeplink target and labels the
        // trigger "click". reportAppOpenedByNotification stores it under notificationAction.
        final Deeplink deeplink = (Deeplink) D360SdkCore.getService2(Deeplink.class.getName());
        JSONObject externalTrigger = null;
        if (deeplink.getTarget() != null) {
            try {
                externalTrigger = new JSONObject();
                externalTrigger.put("type", "click");
                externalTrigger.put("deeplink", deeplink.getTarget());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return externalTrigger;
    }

    /**
     * This is a final condition check for event pushes
     * @return true only if the user did not opt out from tracking
     */
    private boolean canSendEvents2() {
        // Defaults to false, so uninitialised preferences count as an opt-out. In that case only
        // events sent with ignoreOptOut true reach the queue.
        boolean canSend = false;
        if(D360SdkCore.getD360SharedPreferences2() != null) {
            final boolean canTrackEvents = D360SdkCore.getD360SharedPreferences2().canTrackEvents();
            D360Log.debug("(D360Events#canSendEvents()) canTrackEvents: " + String.valueOf(canTrackEvents));
            // User did not opt out
            if (canTrackEvents) {
                canSend = true;
            }
            D360Log.debug("(D360Events#canSendEvents()) send: " + String.valueOf(canSend));
        } else {
            // No preferences means no opt-out state can be read; the warning is logged and canSend
            // stays false.
            D360Log.warning("(D360Events#canSendEvents()) Shared Preferences are not initialized!");
        }
        return canSend;
    }

    /**
     * Method reports to the back-end a session end event
     */
    public void sdkSessionEnded(long sessionStartTime, long sessionEndTime) {
        // Sent with ignoreOptOut true, so the session end is queued even after the user opts out,
        // and with triggerReschedule false, so it is not marked auto-triggered.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "sdk_SdkSessionEnded");
            // A session counter of 0 is left out, so the back-end only sees positive counts.
            if(D360SdkCore.getD360SharedPreferences2().getSessionCounter() > 0) {
                data.put("sessionCounter", D360SdkCore.getD360SharedPreferences2().getSessionCounter());
            }
            // The length is reported only when both times are positive and the end is later. Start
            // 1000 and end 1600 send sessionLength 600. Start 1000 and end 900 give -100, which is
            // dropped. A zero for either time skips the calculation.
            if((0<sessionStartTime) && (0<sessionEndTime)) {
                final long sessionLength = sessionEndTime-sessionStartTime;
                D360Log.debug("(D360Events#sdkSessionStart()) Session length: " + sessionLength + ", start: "+sessionStartTime+", end: "+sessionEndTime);
                if(0 < sessionLength) {
                    data.put("sessionLength", sessionLength);
                }
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#sdkSessionStart()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            trackEvent(D360Config.getEventsUrl(), data, meta, true, false);
        }
    }

    /**
     * Sends the back-end external identity and permissions set by SDK user using the config context.
     * @param configContext
     */
    public void reportRawExternalValues2(D360ConfigContext configContext) {
        // Returns quietly when there is no context or no preferences, because the change check
        // needs the stored values.
        if ((configContext == null) || (D360SdkCore.getD360SharedPreferences2() == null))
        {
            return;
        }

        final String externalIdentity = configContext.getRawValue("externalIdentity");
        final String externalPermissions = configContext.getRawValue("externalPermissions");

        boolean needToReport = false;

        final String storedExternalIdentity = D360SdkCore.getD360SharedPreferences2().getExternalIdentity();
        final String storedExternalPermissions = D360SdkCore.getD360SharedPreferences2().getExternalPermissions();

        // A null raw value never clears the stored one; only a non-null value that differs is
        // saved and marks a change. Because the new values are stored before trackEvent checks the
        // opt-out, a change made while tracking is disabled is not sent again on a later call.
        if ((externalIdentity != null) && (!externalIdentity.equals(storedExternalIdentity)))
        {
            D360SdkCore.getD360SharedPreferences2().setExternalIdentity(externalIdentity);
            needToReport = true;
        }
        if ((externalPermissions != null) && (!externalPermissions.equals(storedExternalPermissions)))
        {
            D360SdkCore.getD360SharedPreferences2().setExternalPermissions(externalPermissions);
            needToReport = true;
        }

        // Repeat calls with unchanged values send nothing, so this can run on every app open
        // without duplicating events.
        if (needToReport)
        {
            // The whole context as JSON becomes the data payload, not just the two changed values.
            // If toJson returns null, nothing is sent, but the new values have already been
            // stored.
            JSONObject data = configContext.toJson();
            if (data != null)
            {
                JSONObject meta = new JSONObject();
                try
                {
                    meta.put("name", "sdk_SdkConfigContextUpdated");
                }
                catch (JSONException e)
                {
                    D360Log.info("(D360Events#reportRawExternalValues()) Invalid JSON constructed");
                }

                if (meta.length() > 0)
                {
                    // Respects the opt-out and marks the event auto-triggered.
                    trackEvent(D360Config.getEventsUrl(), data, meta, false, true);
                }
            }
        }
    }

    /**
     * This method registers an app closed event on the back-end
     */
    public void appClosed2(ApplicationState.State nextState) {
        // Queues the close event and then notifies plugins with the same data as a string map.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            // This meta name differs from the "app_AppClose" entry in eventList. Matching on meta
            // names, as resolveDelay does, uses the string written here.
            meta.put("name", "app_AppClosed");
            if(nextState != null) {
                data.put("nextState", nextState.toString().toLowerCase());
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#appClosed()) Unable to create valid JSON");
        }

        if (data.length() > 0 || meta.length() > 0) {
            trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
        }

        // The plugin broadcast happens even when trackEvent dropped the event because of the
        // opt-out. Plugins get only nextState, or an empty map when nextState is null.
        HashMap<String, String> eventParams = convertJsonParamsToHashMap2(data);
        broadcastToPlugin("de.d360.android.sdk.v2.core.D360SdkPluginBroadcaster.APP_CLOSED", eventParams);
    }

    /**
     * This method tells the back-end that application is opened
     */
    public void appOpened2(ApplicationState.State previousState, D360ConfigContext configOptions, int appStartId) {
        // Runs a fixed sequence: queue the open event, report changed hardware, report changed
        // external values, request push registration through D360RequestService, then broadcast to
        // plugins. Calling this on every app open is what keeps the device and config reports
        // current.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "app_AppOpened");
            meta.put("appVersion", AppInstanceInfo.getAppVersion());
            meta.put("sdkVersion", AppInstanceInfo.getSdkVersion());
            // The stored push registration token goes into meta only when one exists, so the first
            // open before registration has no token.
            if (D360SdkCore.getD360SharedPreferences2().hasGcmRegistrationId())
            {
                meta.put("token", D360SdkCore.getD360SharedPreferences2().getGcmRegistrationId());
            }

            // appStartId is always put here, even when 0, unlike the overlay events, which drop
            // non-positive ids.
            data.put("appStartId", appStartId);

            if(previousState != null) {
                data.put("previousState", previousState.toString().toLowerCase());
            }
            // When the app was opened from an external URI, data gains triggeredBy holding an
            // object with type and value.
            JSONObject externalUriTrigger = getExternalUriTrigger();
            if (externalUriTrigger != null){
                data.put("triggeredBy", externalUriTrigger);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#appOpened()) Unable to create valid JSON");
        }

        if (data.length() > 0 || meta.length() > 0) {
            // Respects the opt-out and is not marked auto-triggered.
            trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
        }

        // Runs after the open event is queued, so a device update follows the open event in queue
        // insertion order. The hardware check itself needs the app state service to report the app
        // as visible.
        appReportHardwareConfig2();

        reportRawExternalValues2(configOptions);

        D360Log.info("(D360Events#appOpened()) Trying to get GCM registration key");

        // this will start a registration for Push notifications
       if(D360SdkCore.getApplicationContext2() != null) {
            // The push registration is requested by starting D360RequestService with a register
            // action in the intent extras. Without an application context this step is skipped and
            // the rest of the method still runs.
            final Intent intentService = new Intent(D360SdkCore.getApplicationContext2(), D360RequestService.class);
            intentService.putExtra("action", "de.d360.android.sdk.v2.gcm:register");
            D360SdkCore.getApplicationContext2().startService(intentService);
        }

        // broadcast event to plugins
        HashMap<String, String> eventParams = convertJsonParamsToHashMap2(data);
        // Plugins receive appStartId, previousState and triggeredBy as strings, converted from the
        // data sent to the back-end.
        broadcastToPlugin("de.d360.android.sdk.v2.core.D360SdkPluginBroadcaster.APP_OPENED", eventParams);
    }

    /**
     * Reports to the back-end that notification batch was received
     *
     * @param announcerNotificationId - push_id sent with the push notification
     */
    public void notificationBatchReceived(String announcerNotificationId) {
        // Sent with ignoreOptOut true and marked auto-triggered. Its meta name is in the default
        // immediate list, so it gets delay 0 unless preferences supply other names.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "ann_NotificationBatchReceived");
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#psPushReceived()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // An invalid announcer id leaves data empty, but the event is still queued because
            // meta holds the name.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Reports various banner-related events to the back-end system
     * @param eventName for report
     * @param state of the request and banner
     * @param isAutoTriggered true if the event is automatically triggered by the system
     * @param data payload to send with the event
     */
    public void bannerEvent(final String eventName, final ExecutionState state, final boolean isAutoTriggered, @Nullable JSONObject data) {
        // A null data object is replaced with an empty one, so callers may pass only the execution
        // state.
        if (data == null) {
            data = new JSONObject();
        }
        JSONObject meta = new JSONObject();
        // get the execution state data
        try {
            // The object returned by state.toJson replaces data, so whatever it returns, including
            // a new object, is what gets sent.
            data = state.toJson(data);
        } catch (JSONException e) {
            D360Log.warning("(D360Events#bnrEvent) " + "Can't create data payload for event");
        }
        // Unlike most methods here, this one checks only data. An event whose state adds no keys
        // and whose caller passed no data is dropped, and meta gets its name only for events that
        // will be sent.
        if (data.length() > 0) {
            try {
                meta.put("name", eventName);
            } catch (JSONException e) {
                D360Log.warning("(D360Events#bnrEvent) " + "Can't create meta payload for event");
            }
            trackEvent(D360Config.getEventsUrl(), data, meta, false, isAutoTriggered);
        }
    }

    /**
     * Informs the back-end that application was not able to register itself for push-notifications using configured push service (error occurred)
     */
    public void pushServiceRegistrationFailed(String errorMessage, String errorDetail) {
        // Respects the opt-out and is marked auto-triggered. A null errorMessage or errorDetail
        // removes that key, because org.json treats put with null as a removal.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "dbg_PushServiceRegistrationFailed");
            data.put("errorCode", errorMessage);
            data.put("message", errorDetail);
        } catch (JSONException e) {
            D360Log.debug("(D360Events#dbgPushServiceRegistrationFailed()) " + "Invalid JSON constructed. Message: "+e.getMessage());
        }

        if (data.length() > 0 || meta.length() > 0) {
            // Data may be empty if both strings were null, but meta's name still lets the event
            // through.
            trackEvent(D360Config.getEventsUrl(), data, meta, false, true);
        }
    }

    /**
     * Sends information about the last install referrer received by this application
     * @param referrer
     * @param store
     * @param playServicesVersion
     */
    public void sendInstallReferrer2(String referrer, String store, int playServicesVersion) {
        // Records in preferences that the referrer event was queued, and when, before handing the
        // event to the queue with ignoreOptOut true.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "app_InstallReferrerReceived");
            // With a null referrer this put drops the key, and the check below stops the event
            // anyway.
            data.put("installReferrer", referrer);
            data.put("appStore", store);
            data.put("playServicesVersion", playServicesVersion);
        } catch (JSONException e) {
            D360Log.info("(D360Events#sendInstallReferrer()) Invalid JSON constructed");
        }

        // data always has playServicesVersion, so in practice only the null referrer check decides
        // whether anything is sent or stored.
        if ((data.length() > 0 || meta.length() > 0) && (referrer != null)) {
            // Set the current state of install referrer event
            if (D360SdkCore.getD360SharedPreferences2() != null) {
                // The flag and a Unix timestamp in seconds are stored before queueing, and they
                // are stored even when preferences are the only thing available.
                D360SdkCore.getD360SharedPreferences2().setInstallReferrerEventQueued(true);

                Date now = D360Date.getCurrentDate();
                long nowUnixTimestamp = D360Date.toUnixSeconds(now);
                D360SdkCore.getD360SharedPreferences2().setInstallReferrerEventQueuedTimestamp(nowUnixTimestamp);
            }

            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Informs the back-end that a Push notification has arrived
     * @param senderId
     * @param campaignId
     * @param campaignStepId
     * @param notificationId
     */
    public void pushReceived(String senderId, String campaignId, String campaignStepId, String notificationId) {
        // Sent with ignoreOptOut true and marked auto-triggered; psh_PushReceived is in the
        // default immediate list, so it normally gets priority 0.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "psh_PushReceived");
            if(D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if(D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if(D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if(D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#psPushReceived()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // Each id is added only if valid, so the event can go out with nothing but its name.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Informs the back-end that a Push notification was cancelled
     * @param notificationId
     * @param campaignId
     * @param campaignStepId
     * @param fullCampaignStepId
     * @param senderId
     * @param announcerNotificationId
     */
    public void notificationCancelled(String notificationId, String campaignId, String campaignStepId, String fullCampaignStepId, String senderId, String announcerNotificationId) {
        // Adds any valid ids, then whatever notification extras NotificationExtrasStatus loads
        // from preferences. Respects the opt-out and is not auto-triggered.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "ntf_NotificationCancelled");
            if(D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if(D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if(D360String.isValidString(fullCampaignStepId)) {
                data.put("fullCampaignStepId", fullCampaignStepId);
            }
            if(D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if(D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
            }
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
            // The extras are read fresh from preferences on every call, and fillJSONObject writes
            // them straight into data. If it adds a key that was set above, the extras value wins.
            final NotificationExtrasStatus notificationExtrasStatus = new NotificationExtrasStatus();
            notificationExtrasStatus.loadPreferences();
            notificationExtrasStatus.fillJSONObject(data);
        } catch (JSONException e) {
            D360Log.info("(D360Events#ntfNotificationCancelled()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
        }
    }

    /**
     * Informs the back-end that an overlay was opened
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayOpened(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId) {
        // User-visible event: not auto-triggered and without an app start id.
        ovlCommonEvent2("ovl_OverlayOpened", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, null, null, null, false, 0);
    }

    /**
     * Informs the back-end that an overlay image file was downloaded
     * @param assetUrl
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayDownloaded(final String assetUrl, final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId) {
        // Only this overlay event fills assetUrl. It is marked auto-triggered, as the download
        // happens without user action.
        ovlCommonEvent2("ovl_OverlayDownloaded", assetUrl, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, null, null, null, true, 0);
    }

    /**
     * Informs the back-end that an overlay was clicked
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayClicked(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId, final String deepLink, final String url, final int appStartId) {
        // Adds deepLink, url and appStartId to the common overlay fields; appStartId is kept only
        // when positive.
        ovlCommonEvent2("ovl_OverlayClicked", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, deepLink, url, null, false, appStartId);
    }

    /**
     * Informs the back-end that an overlay was closed
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayClosed(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId) {
        // Same fields as overlayOpened, with a different meta name.
        ovlCommonEvent2("ovl_OverlayClosed", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, null, null, null, false, 0);
    }

    /**
     * Informs the back-end that overlay close button was clicked
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayCloseButtonClicked(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId, final String deepLink, final String reason, final int appStartId) {
        // Not auto-triggered; deepLink and appStartId are passed on to the common builder.
        ovlCommonEvent2("ovl_OverlayCloseButtonClicked", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, deepLink, reason, null, false, appStartId);
    }

    /**
     * Informs the back-end that the overlay has lost its focus
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayFocusLost(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId) {
        // Plain overlay fields only, not auto-triggered.
        ovlCommonEvent2("ovl_OverlayFocusLost", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, null, null, null, false, 0);
    }

    /**
     * Informs the back-end that the overlay was not downloaded
     * @param overlayId
     * @param campaignId
     * @param campaignStepId
     * @param senderId
     * @param notificationId
     * @param fullCampaignStepId
     * @param announcerNotificationId
     */
    public void overlayNotDownloaded(final String overlayId, final String campaignId, final String campaignStepId, final String senderId, final String notificationId, final String fullCampaignStepId, final String announcerNotificationId, final String reason) {
        // The only overlay event that fills the reason field; it is marked auto-triggered.
        ovlCommonEvent2("ovl_OverlayNotDownloaded", null, overlayId, campaignId, campaignStepId, senderId, notificationId, fullCampaignStepId, announcerNotificationId, null, null, reason, true, 0);
    }

    /**
     * Informs the back-end that an application has been opened by a notification.
     * The event is only sent if a notification id is given.
     * @param notificationId
     * @param campaignId
     * @param campaignStepId
     * @param campaignFullStepId
     * @param senderId
     * @param announcerNotificationId
     * @param indirectOpenDetected - true if an indirect open was detected
     * @param indirectOpenElapsedTime
     * @param indirectOpenTimeout
     * @param appStartId
     */
    public void reportAppOpenedByNotification(String notificationId, String campaignId, String campaignStepId, String campaignFullStepId, String senderId, String announcerNotificationId, boolean indirectOpenDetected, long indirectOpenElapsedTime, long indirectOpenTimeout, int appStartId) {
        // Builds the open event from a notification click. It is queued only when a valid
        // notificationId is given; the other ids are optional. It respects the opt-out and is not
        // auto-triggered.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        boolean proceed = false;

        try {
            meta.put("name", "ntf_AppOpenedByNotification");

            // appStartId is written unconditionally, including 0.
            data.put("appStartId", appStartId);

            if(D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
                // proceed is the only gate that really matters: meta always holds the name, so
                // without a valid notificationId nothing is queued.
                proceed = true;
            }
            if(D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if(D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if(D360String.isValidString(campaignFullStepId)) {
                data.put("campaignFullStepId", campaignFullStepId);
            }
            if(D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }

            // indirectOpenDetected is always present so the back-end can tell a direct open from
            // an indirect one; the timing pair follows only for indirect opens.
            data.put("indirectOpenDetected", indirectOpenDetected);

            // For example, detected true with elapsed 4000 and timeout 30000 sends both numbers.
            // Detected false sends neither, whatever values were passed.
            if (indirectOpenDetected)
            {
                data.put("indirectOpenElapsedTime", indirectOpenElapsedTime);
                data.put("indirectOpenTimeout", indirectOpenTimeout);
            }
            final NotificationExtrasStatus notificationExtrasStatus = new NotificationExtrasStatus();
            notificationExtrasStatus.loadPreferences();
            // The extras filled into data here are the same notification extras that
            // notificationCancelled adds.
            notificationExtrasStatus.fillJSONObject(data);

            // A deeplink target, if present, is sent as a nested object with type click under
            // notificationAction. notificationClicked instead sends the bare target under
            // deeplink.
            JSONObject notificationAction = getClickTrigger();
            if (notificationAction != null) {
                data.put("notificationAction", notificationAction);
            }

        } catch (JSONException e) {
            D360Log.debug("(D360Events#ntfAppOpenedByNotification()) " + "Invalid JSON constructed. Message: "+e.getMessage());
        }

        // The data length check is always true here because appStartId is put first; proceed
        // decides.
        if ((data.length() > 0 || meta.length() > 0) && (proceed)) {

            trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
        }
    }

    /**
     * Reports about banner-related parameters
     * @param source
     * @param placement
     * @param externalCampaignUrl
     * @param rotationOnFocusEnabled
     * @param rotationOnEmpty
     */
    public void bannerParametersUpdated(final String source, final String placement, final String externalCampaignUrl, final boolean rotationOnFocusEnabled, final String rotationOnEmpty) {
        // Sends the banner configuration keys with dotted names. ignoreOptOut is true, and the
        // meta name is in the default immediate list.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "bnr_BannerParametersUpdated");
            // Null string arguments remove their key, so only the boolean key is sure to be in
            // data.
            data.put("banner.source", source);
            data.put("banner.placement", placement);
            data.put("banner.external.campaign.url", externalCampaignUrl);
            data.put("banner.rotation.onfocus.enabled", rotationOnFocusEnabled);
            data.put("banner.rotation.onempty", rotationOnEmpty);
        } catch (JSONException e) {
            D360Log.info("(D360Events#sdkSessionStart()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // Queued even after an opt-out, and marked auto-triggered.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Sends a backup event with the given parameters regardless of the opt-out state
     * @param eventName
     * @param eventParams
     */
    public void backupEvent2(final String eventName, HashMap<String, String> eventParams) {
        // Copies the string map into data and queues it with ignoreOptOut true, so backup events
        // go out even when the user opted out.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            for (Map.Entry<String, String> e : eventParams.entrySet()) {
                // A null value removes its key under org.json put semantics, so such entries are
                // not sent.
                data.put(e.getKey(), e.getValue());
            }
            meta.put("name", eventName);
            // trackEvent sits inside the try, so a failed put anywhere in the loop skips the whole
            // event instead of sending partial data.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);

        } catch (JSONException e) {
            D360Log.warning("(D360Events#backupEvent()) Can't create event's data payload. Message: "+e.getMessage());
        }
    }

    /**
     * Used by SDK to report callback triggers on the back-end side
     * @param callbackName
     * @param valueData
     * @param executionContext
     * @param customAppContext
     * @param customCrmContext
     */
    public void campaignNextStepRequested(String callbackName, JSONObject valueData, JSONObject executionContext,
                                          JSONObject customAppContext, JSONObject customCrmContext) {
            // Moves campaignId and campaignStepId from the execution context into data, adds
            // callback details, and queues the event with ignoreOptOut true. The caller's
            // executionContext object is modified.
            JSONObject meta = new JSONObject();
            JSONObject data = new JSONObject();

            try {
                meta.put("name", "cmp_CampaignNextStepRequested");
            } catch (JSONException e) {
                D360Log.warning("(D360Events#cmpCampaignNextStepRequest()) Can't create event's meta payload. Message: "+e.getMessage());
            }

            try {
                // add campaignId to data
                String campaignId = executionContext.optString("campaignId", null);
                // Only a valid id is moved; an invalid one stays inside execution.context.
                if (D360String.isValidString(campaignId)) {
                    data.put("campaignId", campaignId);
                    // remove it from the execution context as we've added it to data
                    executionContext.remove("campaignId");
                }

                // Same move as for campaignId, so a context holding both sends neither inside
                // execution.context.
                String campaignStepId = executionContext.optString("campaignStepId", null);
                if (D360String.isValidString(campaignStepId)) {
                    data.put("campaignStepId", campaignStepId);
                    // remove it from the execution context as we've added it to data
                    executionContext.remove("campaignStepId");
                }

                // These fixed keys are put before any optional ones, which makes data non-empty
                // whenever the try block gets this far.
                data.put("trigger", "campaign.step.callback");
                data.put("callback.name", callbackName);
                // optString returns the string form of any non-null value, so an object value
                // first lands here as text. The optJSONObject branch below then overwrites it with
                // the real object. A plain string value stays a string.
                String stringValue = valueData.optString("value", null);

                if (D360String.isValidString(stringValue)) {
                    data.put("value", (String)stringValue);
                }
                // For valueData {"value":{"a":1}}, data.value ends up as the object {"a":1}. For
                // {"value":"x"}, it stays "x".
                JSONObject valueDataToSend = valueData.optJSONObject("value");
                if (valueDataToSend != null) {
                    data.put("value", valueDataToSend);
                }
                // Put after the id removals above, so the nested context no longer repeats
                // campaignId or campaignStepId.
                data.put("execution.context", executionContext);
                if (customAppContext != null) {
                    data.put("custom.context.app", customAppContext);
                }
                if (customCrmContext != null) {
                    data.put("custom.context.crm", customCrmContext);
                }

            } catch (JSONException e) {
                D360Log.warning("(D360Events#cmpCampaignNextStepRequest()) Can't create event's data payload. Message: "+e.getMessage());
            }

            // A failure to set meta's name does not stop sending. The event is still queued, with
            // meta carrying only the SDK keys.
            if (data.length() > 0) {
                trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
            }
        }

    /**
     * Main call used for saving new events into the queue
     * This call uses the default delay and no keys excluded from the meta payload
     * @param eventName - target of the event request
     * @param payload - root-level part of the payload with data that should be attached to the event
     * @param meta - SDK state and various meta-data that should be sent with the event
     * @param ignoreOptOut - if true, the event is queued even if the user opted out from tracking
     * @param triggerReschedule - if true, the event is marked as auto-triggered
     */
    public void trackEvent(String eventName, JSONObject payload, JSONObject meta, boolean ignoreOptOut ,boolean triggerReschedule){
        // A delay of -1 makes resolveDelay use the default delay, unless the meta name is in the
        // immediate list. Every caller in this class passes D360Config.getEventsUrl() as
        // eventName.
        trackEventWithDelay(eventName, payload, meta, ignoreOptOut, triggerReschedule, -1);
    }

    /**
     * Same as trackEvent but with an explicit delay; resolveDelay still forces 0 for immediate
     * names. Passing 5 for an ovl event gives priority 5, and passing 5 for psh_PushReceived gives
     * 0.
     */
    public void trackEventWithDelay(String eventName, JSONObject payload, JSONObject meta, boolean ignoreOptOut , boolean triggerReschedule, int delay){
        sendEvent(eventName, payload, meta, ignoreOptOut, triggerReschedule, delay, null);
    }

    public void sendEvent(String eventName, JSONObject payload, JSONObject meta, boolean ignoreOptOut , boolean triggerReschedule, int delay, ArrayList<String> dataExtrasExclude){
        // The opt-out is checked before any preparation, so blocked events do not use up an event
        // number or change meta. ignoreOptOut lets an event through even when preferences are
        // missing.
        if (canSendEvents2() || ignoreOptOut) {
            final EventModel eventModel = prepareSingleEvent2(eventName, payload, meta, triggerReschedule, delay, dataExtrasExclude);
            // The queue receives the event name, the events URL, the serialized JSON and the
            // resolved priority. The meta and payload objects are not kept after serialization.
            D360SdkCore.getQueue2().addToQueue2(eventModel.getEventName(), D360Config.getEventsUrl(), eventModel.getPayload().toString(), eventModel.getPriority() );
        }
    }

    /**
     * Tells the back-end about the result of the push token registration
     * @param gcmRegistrationKey
     * @param gcmAvailable
     * @param errorCode
     * @param isSuccess
     */
    public void sdkPushTokenRegistration(String gcmRegistrationKey, boolean gcmAvailable, int errorCode, boolean isSuccess) {
        // Reports the push token registration outcome with ignoreOptOut true and marked
        // auto-triggered, so a token change is reported even after an opt-out.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "sdk_PushTokenRegistration");
            // A null token removes the token key, while the three flag and code keys are always
            // present.
            data.put("token", gcmRegistrationKey);
            data.put("pushServicesAvailable", gcmAvailable);
            data.put("pushServicesAvailabilityStateCode", errorCode);
            data.put("success", isSuccess);
        } catch (JSONException e) {
            D360Log.info("(D360Events#sdkSessionStart()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // Data always holds the availability and success keys, so the event is always queued.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Informs the back-end that person attributes were updated
     */
    public void appInstanceUpdated2(Map<String, String> attributes) {
        // The attribute map becomes data through the JSONObject map constructor, which copies the
        // entries. The event respects the opt-out and is auto-triggered.
        JSONObject data = new JSONObject(attributes);
        JSONObject meta = new JSONObject();
        try {
            meta.put("name", "sdk_SdkPersonUpdated");
        } catch (JSONException e) {
            D360Log.warning("(D360Events#appInstanceUpdated()) Can't prepare JSON payload");
        }
        // Here both objects must be non-empty, so an empty attribute map sends nothing.
        if((data.length() > 0) && (meta.length() > 0)) {
            trackEvent(D360Config.getEventsUrl(), data, meta, false, true);
        }
    }

    /**
     * Reports do-not-track permission state changes to the back-end
     */
    public void sdkDoNotTrack2(boolean requestedState, boolean currentState){
        // Sent with ignoreOptOut true, so the change to the do-not-track state is itself reported,
        // even when it switches tracking off.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();
        try {
            meta.put("name", "sdk_SdkDoNotTrack");
            data.put("requestedState", requestedState);
            data.put("currentState", currentState);
        } catch (JSONException e) {
            D360Log.info("(D360Events#sdkDoNotTrack()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // Not auto-triggered; both state booleans are always present.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, false);
        }
    }

    /**
     * This method compares current application hardware config with previous (stored) one
     * if stored data is not the same as fresh config, it saves the hash of recent value and updates the back-end
     */
    public void appReportHardwareConfig2() {
        // Compares the stored device info hash with a freshly computed one and, on a difference,
        // queues a device update and stores the new hash. It also restarts push registration when
        // that service is not active.
        String storedDeviceInfoHash = null;
        final D360SharedPreferences sharedPreferences = D360SdkCore.getD360SharedPreferences2();
        if (sharedPreferences!=null) {
            storedDeviceInfoHash = sharedPreferences.getDeviceInfoHash();
        }
        String currentDeviceInfo = DeviceInfo.getDeviceInfoHash();
        // Four conditions must hold: the app is visible, preferences exist, a current hash exists,
        // and it differs from the stored one. A null stored hash counts as different, so the first
        // visible run reports.
        if (D360SdkCore.getApplicationStateService2().isVisible() && (sharedPreferences!=null) && (currentDeviceInfo != null)
                && (!currentDeviceInfo.equals(storedDeviceInfoHash))) {
            D360Log.info("(D360Events#appReportHardwareConfig()) Current device hash: " +
                currentDeviceInfo +", saved hash: " +storedDeviceInfoHash);
            final JSONObject jsonDeviceInfo = (new DeviceInfo()).getJsonDeviceInfo2();
            String deviceId = null;
            if (D360SdkCore.getExternalStorage() != null) {
                deviceId = D360SdkCore.getExternalStorage().getDeviceId();
            }

            // Without a device id or device JSON, nothing is sent and the hash is not saved, so
            // the next call tries again.
            if ((deviceId != null) && (jsonDeviceInfo != null)) {
                JSONObject meta = new JSONObject();
                try {
                    // The device id is written into the device JSON itself under id, not just into
                    // meta.
                    jsonDeviceInfo.put("id",deviceId);
                    meta.put("name", "sdk_SdkDeviceUpdated");
                } catch (JSONException e) {
                    D360Log.warning("(D360Events#appReportHardwareConfig()) Can't add device Id to device report JSON payload");
                }
                if (meta.length() > 0) {
                    trackEvent(D360Config.getEventsUrl(), jsonDeviceInfo, meta, false, true);
                }
                // The hash is saved after trackEvent returns, even if the opt-out dropped the
                // event, so a blocked report is not repeated until the hardware changes again.
                sharedPreferences.setDeviceInfoHash2(currentDeviceInfo);

                // GCM is a dependent service, if it isn't active then we need to run it once again
                if (!Manager.getInstance().isServiceActive(Manager.Service.GCM_REGISTRATION)) {
                    // Resetting the stored registration time to 0 before startRegistration clears
                    // the previous registration time for the new attempt.
                    D360SdkCore.getD360SharedPreferences2().setGcmRegistrationTime(0L);
                    GcmService.startRegistration();
                }
            }
        }
    }

    /**
     * Reports to the back-end that a notification batch error occurred
     *
     * @param announcerNotificationId - push_id sent with the push notification
     */
    public void notificationBatchError(final String announcerNotificationId) {
        // Mirrors notificationBatchReceived with an error name: ignoreOptOut true, auto-triggered,
        // and in the default immediate list.
        final JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "ann_NotificationBatchError");
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#psPushReceived()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // Queued even with no valid announcer id, because meta carries the name.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Method reports that a notification was not shown
     * @param notificationId
     * @param campaignId
     * @param campaignStepId
     * @param campaignFullStepId
     * @param senderId
     * @param announcerNotificationId
     * @param reason
     */
    public void notificationNotShown(String notificationId, String campaignId, String campaignStepId, String campaignFullStepId, String senderId, String announcerNotificationId, String reason) {
        // Reports a notification that was not displayed. It is queued only when a valid
        // notificationId is given, respects the opt-out, and is marked auto-triggered.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        boolean proceed = false;

        try {
            meta.put("name", "ntf_NotificationNotShown");
            if (D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
                proceed = true;
            }
            if (D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if (D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if (D360String.isValidString(campaignFullStepId)) {
                data.put("campaignFullStepId", campaignFullStepId);
            }
            if (D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if (D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
            if (D360String.isValidString(reason)) {
                data.put("reason", reason);
            }

        } catch (JSONException e) {
            D360Log.info("(D360Events#ntfNotificationNotShown()) " + "Invalid JSON constructed");
        }

        // proceed is true only after notificationId was added, so data is non-empty whenever
        // proceed holds.
        if (data.length() > 0 && (proceed)) {

            trackEvent(D360Config.getEventsUrl(), data, meta, false, true);
        }
    }

    /**
     * Informs the back-end that a Push notification was clicked
     * The event is only sent if a notification id is given.
     * @param notificationId
     * @param campaignId
     * @param campaignStepId
     * @param campaignFullStepId
     * @param senderId
     * @param announcerNotificationId
     * @param isIndirectOpen
     * @param indirectOpenElapsedTime
     * @param indirectOpenTimeout
     * @param appStartId
     */
    public void notificationClicked(String notificationId,
                                           String campaignId, String campaignStepId, String campaignFullStepId,
                                           String senderId, String announcerNotificationId, final boolean isIndirectOpen, final long indirectOpenElapsedTime, final long indirectOpenTimeout, final int appStartId) {
        // Mirrors reportAppOpenedByNotification with a different meta name. It sends the deeplink
        // target as a plain string and needs a valid notificationId to queue.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        boolean proceed = false;

        try {
            meta.put("name", "ntf_NotificationClicked");
            // As in the open event, appStartId is always written, so the data length check never
            // blocks; proceed does.
            data.put("appStartId", appStartId);

            if(D360String.isValidString(notificationId)) {
                data.put("notificationId", notificationId);
                proceed = true;
            }
            if(D360String.isValidString(campaignId)) {
                data.put("campaignId", campaignId);
            }
            if(D360String.isValidString(campaignStepId)) {
                data.put("campaignStepId", campaignStepId);
            }
            if(D360String.isValidString(campaignFullStepId)) {
                data.put("campaignFullStepId", campaignFullStepId);
            }
            if(D360String.isValidString(senderId)) {
                data.put("senderId", senderId);
            }
            if(D360String.isValidString(announcerNotificationId)) {
                data.put("announcerNotificationId", announcerNotificationId);
            }
            data.put("indirectOpenDetected", isIndirectOpen);

            if (isIndirectOpen)
            {
                data.put("indirectOpenElapsedTime", indirectOpenElapsedTime);
                data.put("indirectOpenTimeout", indirectOpenTimeout);
            }
            final NotificationExtrasStatus notificationExtrasStatus = new NotificationExtrasStatus();
            notificationExtrasStatus.loadPreferences();
            notificationExtrasStatus.fillJSONObject(data);

            final Deeplink deeplink = (Deeplink) D360SdkCore.getService2(Deeplink.class.getName());
            // The Deeplink service is fetched fresh here, so the target reflects its state at the
            // moment of the click report.
            if (deeplink.getTarget() != null) {
                data.put("deeplink", deeplink.getTarget());
            }

        } catch (JSONException e) {
            D360Log.info("(D360Events#ntfNotificationClicked()) " + "Invalid JSON constructed");
        }

        // Respects the opt-out and is not auto-triggered.
        if ((data.length() > 0 || meta.length() > 0) && (proceed)) {

            trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
        }

    }

    /**
     * Executed to populate the precomputed values of the app instance state
     */
    public void dbgSdkValuesList2(Map<String, Object> values) {
        // Copies the map into data entry by entry and sends it only if at least one entry
        // succeeded. A null or empty map sends nothing, because meta is still empty at the length
        // check.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        if (values != null) {
            for (final Map.Entry<String, Object> entry : values.entrySet()) {
                // Each entry has its own try, so a bad key or value skips only that entry; the
                // others still go out.
                try {
                    data.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    D360Log.info("(D360Events#dbgSdkValuesList()) " + "Invalid JSON constructed");
                } catch (ClassCastException cce) {
                    D360Log.info("(D360Events#dbgSdkValuesList()) " + "Invalid parameters array received");
                }
            }
        }
        // meta is empty until the name is set below, so data alone decides here. For example, a
        // map with three good entries sends three keys.
        if (data.length() > 0 || meta.length() > 0) {
            try {
                // The name is set only once sending is decided. If this put failed, the event
                // would go out without a name and resolveDelay would use the requested delay.
                meta.put("name", "dbg_SdkValuesList");
            } catch (JSONException e) {

            }
            trackEvent(D360Config.getEventsUrl(), data, meta, false, true);
        }
    }

    /**
     * Method reports to the back-end a session start event
     */
    public void sdkSessionStarted() {
        // Sent with ignoreOptOut true and not auto-triggered, matching sdkSessionEnded.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "sdk_SdkSessionStarted");
            // The counter is read twice from preferences; a non-positive value leaves the key out.
            if(D360SdkCore.getD360SharedPreferences2().getSessionCounter() > 0) {
                data.put("sessionCounter", D360SdkCore.getD360SharedPreferences2().getSessionCounter());
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#sdkSessionStart()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            trackEvent(D360Config.getEventsUrl(), data, meta, true, false);
        }
    }

    /**
     * Tells the back-end that the device was booted; the boot receiver calls it once the app
     * instance is registered.
     */
    public void handleBootCompleted() {
        // Sends only a name with an empty data object. It respects the opt-out and is not
        // auto-triggered.
        JSONObject meta = new JSONObject();
        try {
            meta.put("name", "sdk_DeviceBooted");
        } catch (JSONException e) {
            D360Log.info("(D360Events#handleBootCompleted()) " + "Invalid JSON constructed");
        }
        // There is no length guard, so the event is queued even if the name could not be set.
        trackEvent(D360Config.getEventsUrl(), new JSONObject(), meta, false, false);
    }

    /**
     * Send pong event response as a proof that SDK is alive
     * @param publicKey
     */
    public void sendPong(final String publicKey) {
        // Answers a liveness check with ignoreOptOut true; sdk_Pong is in the default immediate
        // list, so it normally gets priority 0.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "sdk_Pong");
            // The given key is sent under senderId; null leaves data empty, and the event is still
            // sent.
            if(publicKey != null) {
                data.put("senderId", publicKey);
            }
        } catch (JSONException e) {
            D360Log.info("(D360Events#dbgSendPongEvent()) " + "Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            // The debug log only follows a successful hand-off to trackEvent; it does not confirm
            // that the opt-out gate let the event through.
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
            D360Log.debug("(D360Events#dbgSendPongEvent()) Pong event sent");
        }
    }

    /**
     * Turns the requested delay into the queue priority. Any value of -1 or less falls back to
     * defaultDelay, and a name in immediateEventNames overrides everything with 0. Delay 8 for
     * ovl_OverlayClicked stays 8, and delay -1 with default 15 becomes 15.
     */
    private int resolveDelay(final String eventName, final int delay) {
        int result = delay;
        // Only negative values mean use the default; an explicit 0 stays 0.
        if (delay <= -1) {
            result = defaultDelay;
        }
        if (eventName != null) {
            // Checked after the default is applied, so immediate names get 0 even when a caller
            // passes a positive delay.
            if (immediateEventNames.contains(eventName)) {
                result = 0;
            }
        }
        return result;
    }

    /**
     * Loads batch and delay parameters for the event queue from preferences,
     * falling back to defaults
     */
    public void loadSettings() {
        // Resets all three settings first, so a call with missing preferences restores the
        // built-in fallbacks instead of keeping old values.
        batchSize = 0;
        defaultDelay = 0;
        immediateEventNames.clear();
        // try to restore config values from preferences
        final D360SharedPreferences preferences = D360SdkCore.getD360SharedPreferences2();
        if (preferences != null) {
            batchSize = preferences.getEventsPackSize();
            defaultDelay = preferences.getEventsPackTimeout();
            // The forced names are stored as a JSON array string.
            String eventNamesStr = preferences.getEventsPackForcedEventNames();
            try {
                // A null or malformed string throws and is ignored, which leaves the set empty and
                // leads to the defaults below. A valid array such as ["a","b"] replaces the
                // defaults with exactly those two names.
                final JSONArray list = new JSONArray(eventNamesStr);
                if (list.length() > 0) {
                    for (int i = 0; i < list.length(); i++) {
                        immediateEventNames.add(list.optString(i));
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // A stored size of 0 cannot be told apart from an unset one, so it is replaced by 10; the
        // same applies to a delay of 0, which becomes 15.
        if (batchSize == 0) {
            batchSize = 10;
        }
        if (defaultDelay == 0) {
            defaultDelay = 15;
        }
        // Defaults are added only when preferences gave no names at all, so one stored name
        // disables every default immediate name.
        if (immediateEventNames.size() == 0) {
            immediateEventNames.addAll(Arrays.asList(defaultImmediateEventNames));
        }

    }

    /**
     * Is sent by SDK when push message was received more than one time
     * @param senderId
     */
    public void duplicatedPushReceived(String senderId) {
        // Reports a push that arrived more than once, with ignoreOptOut true and marked
        // auto-triggered. dbg_DuplicatedPushReceived is in the default immediate list.
        JSONObject data = new JSONObject();
        JSONObject meta = new JSONObject();

        try {
            meta.put("name", "dbg_DuplicatedPushReceived");
            // A null senderId removes the key; the event is still sent with its name.
            data.put("senderId", senderId);
        } catch (JSONException e) {
            D360Log.info("(D360Events#dbgDuplicatedPushReceived()) Invalid JSON constructed");
        }
        if (data.length() > 0 || meta.length() > 0) {
            trackEvent(D360Config.getEventsUrl(), data, meta, true, true);
        }
    }

    /**
     * Returns the value last loaded by loadSettings, never 0, because of the fallback to 10.
     */
    public int getBatchSize() {
        return batchSize;
    }

    public interface Delay {}

    /**
     * Holds the singleton instance of D360Events
     */
    static class InstanceHolder {
        /**
         * Creating the instance runs loadSettings once; later preference changes need an explicit
         * loadSettings call to take effect.
         */
        public static final D360Events instance = new D360Events();

        private InstanceHolder() {}
    }
}
