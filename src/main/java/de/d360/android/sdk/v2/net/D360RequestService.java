package de.d360.android.sdk.v2.net;

import android.app.IntentService;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.activities.D360UiOperationsActivity;
import de.d360.android.sdk.v2.core.D360Config;
import de.d360.android.sdk.v2.actions.ActionsParser;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.locks.OperationLocks;
import de.d360.android.sdk.v2.sdk.locks.OperationType;
import de.d360.android.sdk.v2.storage.DeviceAndPersonStore;
import de.d360.android.sdk.v2.storage.KeyValueStore;
import de.d360.android.sdk.v2.storage.db.datasource.FilesStorage;
import de.d360.android.sdk.v2.storage.db.datasource.QueueMessageDataSource;
import de.d360.android.sdk.v2.storage.db.model.QueueMessage;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.NotificationCancelledEvent;
import de.d360.android.sdk.v2.utils.Session;

import java.net.HttpURLConnection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs on the IntentService worker thread, one intent at a time. The action checks below are
 * independent ifs rather than an else-chain, and registered handlers run after them, so every
 * block that matches the action runs.
 */
public class D360RequestService extends IntentService {

    /**
     * This map is static, so handlers are shared by every service instance in the process. It
     * holds one handler per action.
     */
    private static HashMap<String, ActionHandler> actionHandlers = new HashMap<String, ActionHandler>();

    public D360RequestService() {
        super("D360SdkRequestService");
    }

    /*
     * Sends queued events in packs
     */
    private void processEventsPack() {

        String logPrefix = "(D360RequestService#runEventsPackQueue()) [" + this + "]";

        if (D360Config.getEventsService() != null && QueueMessageDataSource.getInstance() != null && D360Config.getQueueService() != null) {

            List<QueueMessage> queueMessages;
            int packMessagesAmount = D360Config.getEventsService().getBatchSize();

            do {
                queueMessages = QueueMessageDataSource.getInstance().getMessages(packMessagesAmount);

                if (queueMessages != null) {
                    D360Log.info(logPrefix + "Processing events queue (events pack)");

                    // Sending events pack...
                    EventsPack eventsPack = new EventsPack(queueMessages);
                    eventsPack.send(0);

                    // Removing sent messages from the queue
                    for (QueueMessage queueMessage: queueMessages) {
                        // Removal happens only after send() returns, so a message leaves the queue
                        // only once its pack has been passed to send.
                        D360Config.getQueueService().removeMessage(queueMessage.getId());
                    }
                }
            } while (queueMessages != null && queueMessages.size() == packMessagesAmount);
        } else {
            D360Log.error(logPrefix + "One of the SDK services seems not to be initialized. " +
                "Please check one of the following: D360SdkCore.getEventsService2(), " +
                "QueueMessageDataSource.getInstance(), D360SdkCore.getSession()");
        }
    }

    /**
     * A second registration for the same action replaces the first, because HashMap.put overwrites
     * the existing entry.
     */
    public static void registerActionHandler(String action, ActionHandler actionHandler) {
        actionHandlers.put(action, actionHandler);
    }

    private void processRegularEventsQueue() {

        String logPrefix = "(D360RequestService#runRegularEventsQueue()) [" + this + "]";

        if (QueueMessageDataSource.getInstance() != null && D360Config.getQueueService() != null) {

            D360Log.info(logPrefix + "Started to process the Events queue using default method");

            QueueMessage queueMessage;

            // Getting messages while events queue has them
            while ((queueMessage = QueueMessageDataSource.getInstance().getNextMessage()) != null) {

                EventDispatcher eventDispatcher = new EventDispatcher(queueMessage);

                if (!eventDispatcher.isDeliverable()) {
                    eventDispatcher.handleFailure();

                } else {
                    eventDispatcher.deliver();
                }

                // Removing message from the queue once dispatched
                D360Config.getQueueService().removeMessage(queueMessage.getId());
            }

            D360Log.info(logPrefix + "Events queue processing finished");
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String logPrefix = "(D360RequestService#onHandleIntent()) [" + this + "] ";

        // A null intent or a missing SDK context ends handling here, so the intent is dropped.
        if (!(D360Config.getContext() != null && intent != null)) {
            D360Log.error(logPrefix + "No context");
            return;
        }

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

            // An action set on the intent takes precedence. The "action" extra is read only when
            // the intent has none.
            if (extras != null && action == null) {
                action = extras.getString("action");
            }

            if (action != null) {

                D360Log.info(logPrefix + "Found action: " + action);

                /*
                 * Registration
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.crm.register")) {
                    D360Config.getSession().registerCrm();
                }

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.gcm:register")) {
                    // Registration is skipped when it is already locked or when GCM is not
                    // allowed.
                    if (!OperationLocks.getInstance().isLocked(OperationType.GCM_REGISTRATION) && D360Config.isGcmAllowed()) {

                        OperationLocks.getInstance().lock(OperationType.GCM_REGISTRATION);

                        String logPrefixReg = "(D360RequestService#registerInGcm()) [" + this + "] ";
                        D360Log.info(logPrefixReg + "Register device to GCM");

                        android.support.a.a_2.q();

                        OperationLocks.getInstance().unlock(OperationType.GCM_REGISTRATION);
                    }
                }

                /*
                 * Events
                 */

                if (action.equalsIgnoreCase("events:send")) {

                    String logPrefixEventsQueue = "(D360RequestService#processEventsQueue()) [" + this + "] ";
                    OverlayActivityState overlayActivityState = (OverlayActivityState) D360Config.getService("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
                    boolean overlayActive = overlayActivityState.isActive();
                    Session session = D360Config.getSession();

                    // If any of these conditions fails, the intent is dropped without a log entry
                    // and without a retry. Queued events wait for a later "events:send" intent.
                    if (!OperationLocks.getInstance().isLocked(OperationType.REQUEST) && !overlayActive && D360Config.getDeviceAndPersonStore() != null &&
                            QueueMessageDataSource.getInstance() != null && android.support.a.a_2.n() &&
                            session != null && session.isValid()) {

                        // The REQUEST lock is held from here until the unlock below. While it is
                        // held, another "events:send" that checks it skips processing.
                        OperationLocks.getInstance().lock(OperationType.REQUEST);

                        D360Log.info(logPrefixEventsQueue + "Events queue processing started");

                        // This is called once, before either processing path, so both the pack
                        // path and the one-by-one path start after it.
                        QueueMessageDataSource.getInstance().markProcessing();

                        if (D360Config.getDeviceAndPersonStore().getBoolean("eventsPackEnabled")) {
                            processEventsPack();
                        } else {
                            processRegularEventsQueue();
                        }

                        OperationLocks.getInstance().unlock(OperationType.REQUEST);

                        D360Log.info(logPrefixEventsQueue + "Events queue processing finished");
                    }
                }

                /*
                 * Notification cancelled
                 */

                if (action.equalsIgnoreCase("notification:cancel")) {

                    JSONObject actionContext = null;

                    // A malformed actionContext is only logged at debug level. The event is still
                    // built, just without the context fields.
                    if (intent.getStringExtra("actionContext") != null) {
                        try {
                            actionContext = new JSONObject(intent.getStringExtra("actionContext"));
                        } catch (JSONException e) {
                            D360Log.debug("(D360RequestService#cancelNotificationHandler()) " +
                                    "Cannot extract action context from notification cancel intent");
                        }
                    }

                    try {
                        if (D360Config.getEventsService() != null) {

                            D360Events eventsService = D360Config.getEventsService();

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
                                // The action context is copied through its string form, so the
                                // puts below change only the copy. A later put replaces an
                                // action-context value that has the same key.
                                if (actionContext != null) data = new JSONObject(actionContext.toString());

                                if (android.support.a.a_2.j(campaignId))
                                    data.put("campaignId", campaignId);
                                if (android.support.a.a_2.j(campaignStepId))
                                    data.put("campaignStepId", campaignStepId);
                                if (android.support.a.a_2.j(fullCampaignStepId))
                                    data.put("fullCampaignStepId", fullCampaignStepId);
                                if (android.support.a.a_2.j(senderId))
                                    data.put("senderId", senderId);

                                if (android.support.a.a_2.j(notificationId))
                                    data.put("notificationId", notificationId);
                                if (android.support.a.a_2.j(announcerNotificationId))
                                    data.put("announcerNotificationId", announcerNotificationId);

                                NotificationCancelledEvent event = new NotificationCancelledEvent();
                                event.prepare();
                                event.send(data);

                            } catch (JSONException e) {
                                D360Log.warning("(D360Events#ntfNotificationCancelled()) Invalid JSON constructed");
                            }

                            // meta gets "name" first, so it is non-empty whenever that put
                            // succeeded. sendEvent then runs even if a later put or event.send
                            // threw, possibly with partly filled data.
                            if (data.length() > 0 || meta.length() > 0) {
                                eventsService.sendEvent(data, meta, false, false);
                            }
                        }
                    } catch (Exception e) {
                        // This catch keeps a failure here from skipping the remaining action
                        // checks and the registered handlers.
                        D360Log.error("(D360RequestService#cancelNotificationHandler()) Exception caught. Message: " + e.getMessage());
                    }
                }

                /*
                 * Parse actions from push
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.parse.actions")) {
                    new ActionsParser(intent.getStringExtra("actions"), intent.getStringExtra("context")).parse();
                }

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.run.files.storage.gc")) {
                    FilesStorage.getInstance().collectGarbage();
                }


                /*
                 * Open url action
                 */

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.open.url")) {
                    D360Log.info("(D360RequestService#openUrl()) openUrl: " + intent.getData());

                    long sentAt = D360Config.getDeviceAndPersonStore().getLong("notificationTimestamp");
                    long delay = android.support.a.a_2.a(new Date()) - sentAt;
                    D360Config.recordOpen(delay, true);
                    D360Config.markOpened();

                    KeyguardManager myKm = (KeyguardManager)D360Config.getContext().getSystemService(Context.KEYGUARD_SERVICE);

                    Intent intentLaunch;

                    // On API 22 and above with the keyguard locked, the URL goes through
                    // D360UiOperationsActivity. Otherwise it is opened directly with ACTION_VIEW.
                    if (Build.VERSION.SDK_INT >= 22 && myKm.isKeyguardLocked()) {
                        D360Log.info("(D360RequestService#openUrl()) need to use activity");
                        intentLaunch = new Intent(D360Config.getContext(), D360UiOperationsActivity.class);
                        intentLaunch.setAction("de.d360.android.sdk.v2.open.url");
                        intentLaunch.setData(intent.getData());
                        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep this activity out of the back
                        // stack and the recents list. NEW_TASK is required when an activity is
                        // started from a non-activity context.
                        intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                                | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    } else {
                        D360Log.info("(D360RequestService#openUrl()) no activity needed, redirecting");
                        intentLaunch = new Intent(Intent.ACTION_VIEW, intent.getData());
                        // NEW_TASK is required here as well because the start comes from the SDK
                        // context, not from an activity.
                        intentLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                    D360Config.getContext().startActivity(intentLaunch);
                }

                if (action.equalsIgnoreCase("de.d360.android.sdk.v2.restore.ids.from.crm")) {

                    Endpoints endpoints = (Endpoints)D360Config.getService("de.d360.android.sdk.v2.net.Endpoints");
                    String restoreIdsUrl = endpoints.getRestoreIdsUrl(D360Config.getDeviceAndPersonStore().getDeviceId());

                    if (restoreIdsUrl != null) {

                        HttpRequest httpRequest = new HttpRequest(restoreIdsUrl, "GET", null, 0);
                        HttpResponse response = httpRequest.execute();

                        // Only an HTTP 200 response is used. Any other status leaves the stored
                        // ids unchanged and is not logged.
                        if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {

                            try {
                                // When the body has no "data" object, optJSONObject returns null
                                // and the next call throws. That exception is caught by the outer
                                // catch in onHandleIntent, not by the JSONException catch below.
                                JSONObject objectWithData = (new JSONObject(response.getBody())).optJSONObject("data");
                                String deviceId = objectWithData.optString("deviceId");
                                String personId = objectWithData.optString("personId");
                                DeviceAndPersonStore deviceAndPersonStore = D360Config.getDeviceAndPersonStore();

                                // Ids go to the key-value store when it does not hold them yet
                                KeyValueStore keyValueStore = D360Config.getKeyValueStore();

                                if (deviceId != null) {
                                    // An id goes to the key-value store only when that store lacks
                                    // the key. Otherwise, or when the key-value store is null, the
                                    // device-and-person store gets the id.
                                    if (keyValueStore != null && !keyValueStore.contains("deviceId")) keyValueStore.put("deviceId", deviceId);
                                    else if (deviceAndPersonStore != null) deviceAndPersonStore.setDeviceId(deviceId);
                                }
                                if (personId != null) {
                                    if (keyValueStore != null && !keyValueStore.contains("personId")) keyValueStore.put("personId", personId);
                                    else if (deviceAndPersonStore != null) deviceAndPersonStore.setPersonId(personId);
                                }

                            } catch (JSONException e) {
                                D360Log.error("(D360RequestService#restoreIdsFromCrm()) Cannot decode response");
                            }
                        }
                    }
                }

                // Performing handlers
                if (actionHandlers.containsKey(action)) {
                    actionHandlers.get(action).handle();
                }
            }
        } catch (Exception e) {
            D360Log.error(logPrefix + "Exception caught. Message: " + e.getMessage());
        }
    }
}
