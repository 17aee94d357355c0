/*
 * Runs the SDK's background work on the IntentService worker thread. The work is chosen by an
 * action string, taken from the intent's action or, when that is null, from its "action" extra.
 * Separate case-insensitive tests cover CRM and GCM registration, sending queued events as packs
 * or one at a time, tracking a notification-cancel event, parsing push actions, removing deleted
 * files and opening a URL. Registration and event sending check a Manager service flag, set it
 * before the work and clear it in a finally block. After the built-in branches, a handler
 * registered for the exact action string also runs.
 */
package de.d360.android.sdk.v2.net;

import android.app.IntentService;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.activities.D360UiOperationsActivity;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.parsers.ActionsParser;
import de.d360.android.sdk.v2.push.GcmService;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.session.Session;
import de.d360.android.sdk.v2.sdk.thread.Manager;
import de.d360.android.sdk.v2.sdk.thread.Manager.Service;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.QueueMessageDataSource;
import de.d360.android.sdk.v2.storage.db.model.QueueMessageModel;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class D360RequestService extends IntentService {

    /**
     * Static, so every instance of the service shares it for the life of the process. Lookup in
     * onHandleIntent is case-sensitive, unlike the built-in branches, so a handler registered as
     * "Events:send" does not run for "events:send".
     */
    private static HashMap<String, ActionHandler> actionHandlers = new HashMap<String, ActionHandler>();

    /** Extra work run for one intent action, after the built-in handling of that action. */
    public interface ActionHandler {
        /**
         * Called on the service worker thread with no arguments; any exception it throws is caught
         * and logged by onHandleIntent.
         */
        void handle();
    }

    public D360RequestService() {
        // The name goes to the IntentService worker thread, which handles intents one at a time in
        // arrival order.
        super("D360SdkRequestService");
    }

    /*
     * Sends queued events in packs
     */
    private void processEventsPack() {

        String logPrefix = "(D360RequestService#runEventsPackQueue()) [" + this + "]";

        // Checked up front because the loop below calls the events service and the data source on
        // every pass.
        if (D360SdkCore.getEventsService2() != null && QueueMessageDataSource.getInstance() != null && D360SdkCore.getQueue2() != null) {

            List<QueueMessageModel> queueMessages;
            // The batch size bounds each fetch and is also the count the loop compares against:
            // with a batch size of 50, a fetch of 50 delivered messages loops again, while a fetch
            // of 37 stops.
            int packMessagesAmount = D360SdkCore.getEventsService2().getBatchSize();

            do {
                // An empty fetch sends nothing, and with a positive batch size the loop's size
                // check then fails before get(0) is reached.
                queueMessages = QueueMessageDataSource.getInstance().getReadyMessagesForUri(packMessagesAmount);

                if (!queueMessages.isEmpty()) {
                    D360Log.info(logPrefix + "Processing events queue (events pack)");

                    // Sending events pack; the gateway drops delivered and finally failed messages
                    // from the queue and reschedules the others.
                    new EventsPackGateway(queueMessages).sendWithTimeout(0);
                }
                // Another pack follows only after a full pack was delivered (status 3).
            } while (queueMessages.size() == packMessagesAmount && queueMessages.get(0).getStatus() == 3);
        } else {
            D360Log.error(logPrefix + "One of the SDK services seems not to be initialized. " +
                "Please check one of the following: D360SdkCore.getEventsService2(), " +
                "QueueMessageDataSource.getInstance(), D360SdkCore.getSession()");
        }
    }

    /**
     * A later registration for the same action replaces the earlier handler, so only one handler
     * per action is kept.
     */
    public static void registerActionHandler(String action, ActionHandler actionHandler) {
        actionHandlers.put(action, actionHandler);
    }

    private void processRegularEventsQueue() {

        String logPrefix = "(D360RequestService#runRegularEventsQueue()) [" + this + "]";

        // Unlike the pack path, this path does not need the events service, and when a service is
        // missing it returns without logging.
        if (QueueMessageDataSource.getInstance() != null && D360SdkCore.getQueue2() != null) {

            D360Log.info(logPrefix + "Started to process the Events queue using default method");

            // Each message that is ready now is sent once; the gateway drops it from the queue
            // once delivered or finally failed and reschedules it otherwise.
            for (QueueMessageModel queueMessage : QueueMessageDataSource.getInstance().getReadyMessages(0)) {
                // The ready list is read once, when the loop starts, so messages that become ready
                // during sending wait for a later events:send intent.
                new QueuedHttpRequestGateway(queueMessage).send();
            }

            D360Log.info(logPrefix + "Events queue processing finished");
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String logPrefix = "(D360RequestService#onHandleIntent()) [" + this + "] ";

        // The open-url branch starts activities through this context, and the system can hand
        // onHandleIntent a null intent when it restarts the service.
        if (!(D360SdkCore.getApplicationContext2() != null && intent != null)) {
            D360Log.error(logPrefix + "No context");
            return;
        }

        // Any exception from the branches below, including one thrown by a registered handler, is
        // caught and logged, so the worker stays free for the next intent.
        try {
            Bundle extras = intent.getExtras();
            String action = intent.getAction();

            if (extras != null) {

                if (extras.containsKey("campaignId")) {
                    extras.getString("campaignId");
                }

                if (extras.containsKey("senderId")) {
                    extras.getString("senderId");
                }

                if (extras.containsKey("announcerNotificationId")) {
                    extras.getString("announcerNotificationId");
                }

                if (extras.containsKey("notificationId")) {
                    extras.getString("notificationId");
                }
            }

            // The intent's own action takes priority; the "action" extra is read only for intents
            // that have no action set.
            if (extras != null && action == null) {
                action = extras.getString("action");
            }

            // The branches are separate ifs, but they compare against distinct strings, so an
            // action matches at most one; a null action skips them all and the handler lookup.
            if (action != null) {

                D360Log.info(logPrefix + "Found action: " + action);

                /*
                 * Registration
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.crm.register")) {
                    // Skipped without logging when no CRM registration service has been created.
                    if (D360SdkCore.getCrmRegistrationService() != null) {
                        D360SdkCore.getCrmRegistrationService().onServiceStart();
                    }
                }

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.gcm:register")) {
                    // The flag keeps a second registration from starting while one is marked
                    // active; nothing happens when Play Services are unavailable.
                    if (!Manager.getInstance().isServiceActive(Service.GCM_REGISTRATION) && GcmService.isPlayServicesAvailable()) {

                        Manager.getInstance().activateService(Service.GCM_REGISTRATION);

                        try {
                            String logPrefixReg = "(D360RequestService#registerInGcm()) [" + this + "] ";
                            D360Log.info(logPrefixReg + "Register device to GCM");

                            GcmService.registerDeviceInService2();
                        } finally {
                            // Cleared in finally so a failed registration does not leave the flag
                            // set and block every later registration intent.
                            Manager.getInstance().deactivateService(Service.GCM_REGISTRATION);
                        }
                    }
                }

                /*
                 * Events
                 */

                if (action.equalsIgnoreCase("events:send")) {

                    String logPrefixEventsQueue = "(D360RequestService#processEventsQueue()) [" + this + "] ";
                    // Fetched from the core by its class name; while an overlay is active, the
                    // whole send is skipped.
                    OverlayActivityState overlayActivityState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
                    boolean overlayActive = overlayActivityState.isActive();
                    Session session = D360SdkCore.getSession();

                    // All of these conditions must hold, or the intent is dropped without a log:
                    // no send already running, no active overlay, preferences, data source and
                    // session present, and a network connection.
                    if (!Manager.getInstance().isServiceActive(Service.REQUEST) && !overlayActive && D360SdkCore.getD360SharedPreferences2() != null &&
                            QueueMessageDataSource.getInstance() != null && RequestUtils.hasInternetConnection2() &&
                            session != null) {

                        Manager.getInstance().activateService(Service.REQUEST);

                        try {
                            D360Log.info(logPrefixEventsQueue + "Events queue processing started");

                            // The preference is read on each intent, so a change takes effect on
                            // the next events:send.
                            if (D360SdkCore.getD360SharedPreferences2().isEventsPackEnabled()) {
                                processEventsPack();
                            } else {
                                processRegularEventsQueue();
                            }
                        } finally {
                            // Clearing in finally keeps a failed send from blocking all later
                            // events:send intents.
                            Manager.getInstance().deactivateService(Service.REQUEST);
                        }

                        D360Log.info(logPrefixEventsQueue + "Events queue processing finished");
                    }
                }

                /*
                 * Notification cancelled
                 */

                if (action.equalsIgnoreCase("notification:cancel")) {

                    JSONObject actionContext = null;

                    // A missing or malformed actionContext extra leaves actionContext null; the
                    // event is still tracked, just without the context fields.
                    if (intent.getStringExtra("actionContext") != null) {
                        try {
                            actionContext = new JSONObject(intent.getStringExtra("actionContext"));
                        } catch (JSONException e) {
                            D360Log.debug("(D360RequestService#cancelNotificationHandler()) " +
                                    "Cannot extract action context from notification cancel intent");
                        }
                    }

                    try {
                        // Without an events service nothing is tracked for this cancel.
                        if (D360SdkCore.getEventsService2() != null) {

                            D360Events eventsService = D360SdkCore.getEventsService2();

                            String notificationId = intent.getStringExtra("notificationId");
                            String campaignId = intent.getStringExtra("campaignId");
                            String campaignStepId = intent.getStringExtra("campaignStepId");
                            String fullCampaignStepId = intent.getStringExtra("fullCampaignStepId");
                            String senderId = intent.getStringExtra("senderId");
                            String announcerNotificationId = intent.getStringExtra("announcerNotificationId");

                            JSONObject data = new JSONObject();
                            JSONObject meta = new JSONObject();

                            // Fill default event data

                            try {
                                meta.put("name", "ntf_NotificationCancelled");
                                // Re-parsing the context's text gives a new object, so the puts
                                // below do not change actionContext. Intent fields then overwrite
                                // any same-named keys that came from the context.
                                if (actionContext != null) data = new JSONObject(actionContext.toString());

                                // Each extra is added only when D360String.isValidString accepts
                                // it, so a rejected value leaves any same-named context key as it
                                // was.
                                if (D360String.isValidString(campaignId))
                                    data.put("campaignId", campaignId);
                                if (D360String.isValidString(campaignStepId))
                                    data.put("campaignStepId", campaignStepId);
                                if (D360String.isValidString(fullCampaignStepId))
                                    data.put("fullCampaignStepId", fullCampaignStepId);
                                if (D360String.isValidString(senderId))
                                    data.put("senderId", senderId);

                                if (D360String.isValidString(notificationId))
                                    data.put("notificationId", notificationId);
                                if (D360String.isValidString(announcerNotificationId))
                                    data.put("announcerNotificationId", announcerNotificationId);

                            } catch (JSONException e) {
                                D360Log.warning("(D360Events#ntfNotificationCancelled()) Invalid JSON constructed");
                            }

                            // meta gets "name" first, so it is non-empty whenever that put
                            // succeeded. trackEvent then runs even if a later put threw,
                            // possibly with partly filled data.
                            if (data.length() > 0 || meta.length() > 0) {
                                eventsService.trackEvent(D360Config.getEventsUrl(), data, meta, false, false);
                            }
                        }
                    } catch (Exception e) {
                        D360Log.error("(D360RequestService#cancelNotificationHandler()) Exception caught. Message: " + e.getMessage());
                    }
                }

                /*
                 * Parse actions from push
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.parse.actions")) {
                    // Both strings come straight from extras, and parse() runs synchronously on
                    // this worker thread.
                    new ActionsParser(intent.getStringExtra("actions"), intent.getStringExtra("context")).parse();
                }

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.run.files.storage.gc")) {
                    // Runs synchronously, so a long cleanup delays the intents queued behind it.
                    FileDataSource.getInstance().removeDeletedFiles();
                }


                /*
                 * Open url action
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.open.url")) {
                    D360Log.info("(D360RequestService#openUrl()) openUrl: " + intent.getData());

                    // The stored timestamp is subtracted from the current time in Unix seconds: a
                    // notification stored at 1000 and opened at 1090 gives a delay of 90.
                    long sentAt = D360SdkCore.getD360SharedPreferences2().getLong("notificationTimestamp");
                    long delay = D360Date.toUnixSeconds(new Date()) - sentAt;
                    // The open is recorded before the launch, so it still counts if startActivity
                    // throws.
                    D360SdkCore.recordOpen(delay, true);
                    D360SdkCore.markOpened();

                    KeyguardManager myKm = (KeyguardManager)D360SdkCore.getApplicationContext2().getSystemService(Context.KEYGUARD_SERVICE);

                    Intent intentLaunch;

                    // On API 22 and later, a locked screen routes the URL through
                    // D360UiOperationsActivity with the same action and data; otherwise
                    // ACTION_VIEW opens it directly. Short-circuiting means isKeyguardLocked is
                    // not called below API 22.
                    if (Build.VERSION.SDK_INT >= 22 && myKm.isKeyguardLocked()) {
                        D360Log.info("(D360RequestService#openUrl()) need to use activity");
                        intentLaunch = new Intent(D360SdkCore.getApplicationContext2(), D360UiOperationsActivity.class);
                        intentLaunch.setAction("de.d360.android.sdk.v2.open.url");
                        intentLaunch.setData(intent.getData());
                        // NEW_TASK is required because the launch comes from an application
                        // context rather than an activity. NO_HISTORY and EXCLUDE_FROM_RECENTS
                        // keep the helper activity out of the back stack and the recents list.
                        intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    } else {
                        D360Log.info("(D360RequestService#openUrl()) no activity needed, redirecting");
                        intentLaunch = new Intent(Intent.ACTION_VIEW, intent.getData());
                        intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    D360SdkCore.getApplicationContext2().startActivity(intentLaunch);
                }

                // Performing handlers
                if (actionHandlers.containsKey(action)) {
                    // Runs after any built-in branch for the same action has returned; for
                    // example, an events:send handler runs once queue processing has finished.
                    actionHandlers.get(action).handle();
                }
            }
        } catch (Exception e) {
            // Only the message is logged, and the intent is not retried.
            D360Log.error(logPrefix + "Exception caught. Message: " + e.getMessage());
        }
    }
}
