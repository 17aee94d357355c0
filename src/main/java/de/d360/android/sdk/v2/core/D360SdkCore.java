/*
 * Holds the SDK's process-wide state in static fields and drives its lifecycle. init2 reads
 * settings from the host app's resources, builds the service container and singletons, and then
 * checks the plugins. Activity and application callbacks update the application state and send
 * tracking events. On each application open, onApplicationOpened2 bumps the persisted start
 * counter and scans the launch intent for a push launch. It then runs the deep link and decides
 * whether the open came from a notification, either directly or within the saved indirect-open
 * window, before reporting the click, open and start events. The notification values saved in
 * shared preferences are read by the start and stop helpers and cleared once an open is recorded,
 * while closing the app reports a hidden state and resets the per-launch flags.
 */
package de.d360.android.sdk.v2.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.D360Events;
import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.broadcast.ScreenLockReceiver;
import de.d360.android.sdk.v2.infoUtils.AppInstanceInfo;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.net.Queue;
import de.d360.android.sdk.v2.push.GcmService;
import de.d360.android.sdk.v2.sdk.Container;
import de.d360.android.sdk.v2.sdk.Injectable;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.sdk.Version;
import de.d360.android.sdk.v2.sdk.deeplink.Deeplink;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.sdk.overlay.OverlayQueueState;
import de.d360.android.sdk.v2.sdk.config.SdkConfigBroker;
import de.d360.android.sdk.v2.sdk.session.Session;
import de.d360.android.sdk.v2.sdk.ui.UiOperationsManager;
import de.d360.android.sdk.v2.storage.CustomerDataUtil;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;
import de.d360.android.sdk.v2.storage.ExternalStorage;
import de.d360.android.sdk.v2.storage.SQLHelper;
import de.d360.android.sdk.v2.storage.db.SQLHelpersManager;
import de.d360.android.sdk.v2.storage.db.datasource.AssetQueueDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.BannerDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.QueueMessageDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.UrlMappingDataSource;
import de.d360.android.sdk.v2.utils.ApplicationState;
import de.d360.android.sdk.v2.utils.CrmRegistrationService;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.NotificationExtrasStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Class stores important variables, needed by SDK.
 */
public class D360SdkCore {

    /**
     * When set before init2, initSdkServices2 compares the stored customer info with a hash of the
     * current API key and may wipe SDK storage if they differ.
     */
    public static boolean unsafeMode = false;

    /**
     * Set to true by eraseSdkStorage at the start of a wipe, before any data is deleted.
     */
    public static boolean unsafeEraseDone = false;

    public static Activity currentActivity = null;

    /**
     * Copy of the intent that launched the app. It is read when parsing push extras and handed to
     * the deep link, then set back to null by resetCurrentInstance2.
     */
    private static Intent launchIntent = null;

    /**
     * Non-null only after init2, which also uses it to detect a second initialization.
     */
    static Context appContext = null;

    /**
     * Created in initSdkServices2; until then getService2 returns null for every name.
     */
    private static Container containerService;

    /**
     * Set to null in initSdkServices2 when the instance is not initialized, in which case
     * getD360SharedPreferences2 fetches it again on next use.
     */
    private static D360SharedPreferences preferences = null;

    private static Queue queue = null;

    private static D360Events events = null;

    private static ApplicationState applicationState = null;

    private static Session session = null;

    /**
     * Read from the d360_api_key string resource; the ExternalStorage factory reads it whenever
     * the container calls create.
     */
    static String apiKey = null;

    private static String gcmSender = null;

    /**
     * True once the launch intent carries LAUNCH_TYPE=pushNotification or recordOpen is told the
     * open came from a notification; cleared by resetCurrentInstance2.
     */
    private static boolean launchedFromPush = false;

    /**
     * Set when the app is opened without a push but inside the saved indirect-open window, so the
     * stop and start reports still fire for the earlier notification.
     */
    private static boolean startEventPending = false;

    private static D360ConfigContext configContext = null;

    /**
     * Resource id of a custom small notification icon from manifest meta-data; stays 0 when none
     * is given or it can't be read as an integer.
     */
    private static int notificationIconId = 0;

    private static CrmRegistrationService crmRegistration = null;

    private static boolean crmRegistrationPending = false;

    private static boolean sessionActive = false;

    /**
     * Start count for this process, loaded and raised by incrementAppStartCounter and passed along
     * with open and click events.
     */
    private static int appStartCount = 0;

    /**
     * Plugins to start; initPlugins2 removes those that fail their checks, so afterwards only
     * plugins that passed remain.
     */
    private static ArrayList<D360SdkPlugin> plugins = new ArrayList<D360SdkPlugin>();

    /**
     * Copies the device and person ids from shared preferences into external storage when external
     * storage lacks them; ids already present there are not overwritten. Needs the container,
     * since getExternalStorage resolves through it.
     */
    private static void syncStoredIds() {
        if (!getExternalStorage().exists2("deviceId") && getD360SharedPreferences2().hasDeviceId()) {
            String deviceId = getD360SharedPreferences2().getDeviceId();
            getExternalStorage().save3("deviceId", deviceId);
        }

        if (!getExternalStorage().exists2("personId") && getD360SharedPreferences2().hasPersonId()) {
            String personId = getD360SharedPreferences2().getPersonId();
            getExternalStorage().save3("personId", personId);
        }
    }

    /**
     * Refreshes the app instance info and cancels the engagement notification.
     */
    private static void cancelNotification() {
        // Does nothing before init2. It runs on init and on every activity resume, so a shown
        // notification with id 101 is removed once the app comes to the front.
        if (appContext != null) {

        	AppInstanceInfo.refreshAppInstance(configContext);
            NotificationManager notificationManager = (NotificationManager) appContext.
                    getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(101);

        }
    }

    /**
     * Tracks the app start events.
     */
    private static void trackStartEvents2() {

        // Becomes true when this open should close out an earlier notification: a direct push
        // launch, a queued nextStart asset, or an open inside the indirect-open window.
        boolean closedFromThisSession = false;

        boolean trackingAllowed = isStartTrackingAllowed();

        // Timeout and timestamp are both in seconds, since they are compared with a difference of
        // Unix seconds below.
        long lastNotificationIndirectOpenTimeout =
                getD360SharedPreferences2().getNotificationIndirectTimeout2();

        long lastNotificationTimestamp = getD360SharedPreferences2().getDeeplinkTimestamp2();

        long currentTimestamp = D360Date.toUnixSeconds(new Date());

        if (launchedFromPush) {
        	//notify track to stop if direct open
        	closedFromThisSession = true;
        }

        // A queued asset with display time nextStart also counts, even when the app was not
        // launched from a push.
        if (AssetQueueDataSource.getInstance().getLastRecord("nextStart") != null) {
        	//notify track to stop if not from push but asset is upcoming
        	closedFromThisSession = true;
        }

        if (!launchedFromPush && trackingAllowed) {
            // Example: saved timestamp 4000, timeout 1800, now 5000. The difference is 1000, which
            // is at most 1800, so the open counts as indirect and both flags are set.
            if (isWithinSessionWindow(currentTimestamp,
                    lastNotificationTimestamp, lastNotificationIndirectOpenTimeout)) {
            	//notify track to stop if app was indirectly closed before and activity 
            	//will simply brought from background
                startEventPending = true;
            	closedFromThisSession = true;
            }

        }
        
        //send stop track only if some of above closed the app from this session
        long stopDelay = 0;
        if (closedFromThisSession) {
        	// The delay is the number of seconds since the saved notification timestamp, e.g. 5000
        	// - 4000 = 1000; the stop event carries this value.
        	stopDelay = currentTimestamp - lastNotificationTimestamp;

	        D360Log.debug("(D360SdkInternalCore#trackStartEvents()) Current Timestamp:       " + currentTimestamp);
	        D360Log.debug("(D360SdkInternalCore#trackStartEvents()) Notification Timestamp:  " + lastNotificationTimestamp);
	        sendStopEvent(stopDelay);
        }

        //send launched event
        ApplicationState.State lastState = getApplicationStateService2().getPreviousState();
        // The opened event is sent between the stop and start events, with the state before this
        // open and the current start count.
        getEventsService2().appOpened2(lastState, configContext, appStartCount);


        
        // The start event reuses the same delay. Saved values are cleared only after both reports
        // have read them, because both helpers read the same preferences.
        if (closedFromThisSession) {
	        sendStartEvent(stopDelay);
	        clearIndirectOpenSavedValues2();
        }
        	
    }

    /**
     * Method check launch intent and compare if it was launched from applicable push notification.
     */
    private static void parseActivityIntentExtras2() {
        Bundle activityIntentExtras = null;
        if (launchIntent != null) {
            activityIntentExtras = launchIntent.getExtras();
        }

        if (activityIntentExtras != null) {
            // Every extra is logged; a value that can't be read as a String is logged as a warning
            // and skipped.
            for (String key : activityIntentExtras.keySet()) {
                String value = null;
                try {
                    value = activityIntentExtras.getString(key);
                    D360Log.debug("(D360SdkInternalCore#parseActivityIntentExtras()) Extra: " + key +
                            " => " + value);
                } catch (ClassCastException e) {
                    D360Log.warning("(D360SdkInternalCore#parseActivityIntentExtras()) Extra " + key +
                            " containing object that can't be casted to String");
                }
                // The key must match exactly and the value ignoring case, so "PUSHNOTIFICATION"
                // also counts. This method only ever sets the flag and never clears it.
                if (value != null && key.equals("LAUNCH_TYPE") &&
                        value.equalsIgnoreCase("pushNotification")) {
                    if (!launchedFromPush) {
                        launchedFromPush = true;
                    }
                }
            }
        }
    }

    /**
     * Called on application open before trackStartEvents2. When the open is not from a push and
     * tracking is allowed, an open outside the saved window clears the saved notification values
     * and returns true. An open inside the window keeps them so trackStartEvents2 can report it.
     * Every other case returns false.
     */
    private static boolean checkIndirectOpen() {
        if (!launchedFromPush && isStartTrackingAllowed()) {

            long lastNotificationIndirectOpenTimeout =
                    getD360SharedPreferences2().getNotificationIndirectTimeout2();

            long lastNotificationTimestamp = getD360SharedPreferences2().getDeeplinkTimestamp2();

            long currentTimestamp = D360Date.toUnixSeconds(new Date());

            if (isWithinSessionWindow(currentTimestamp,
                    lastNotificationTimestamp, lastNotificationIndirectOpenTimeout)) {
                //notify track to stop if app was indirectly closed before and activity 
                //will simply brought from background
                return false;
            } else {
                clearIndirectOpenSavedValues2();
                return true;
            }
        }

        return false;
    }

    /**
     * Start tracking needs both conditions: the indirect-open option not disabled in preferences,
     * and tracking enabled in the config context.
     */
    private static boolean isStartTrackingAllowed() {
        return !getD360SharedPreferences2().isIndirectOpenDisabled() &&
                getConfigContext().isTrackingEnabled();
    }

    /**
     * Wipes every saved value tied to the last notification, setting the timestamp to 0, and also
     * clears the notification extras and any pending deep link, so a later open is not matched to
     * that notification.
     */
    private static void clearIndirectOpenSavedValues2() {
        D360Log.debug("(D360SdkInternalCore#clearIndirectOpenSavedValues()) Reset!");
        if ((getD360SharedPreferences2() != null)) {
            getD360SharedPreferences2().clearNotificationIndirectTime();
            getD360SharedPreferences2().setNotificationTimestamp2(0);
            getD360SharedPreferences2().clearCampaignId();
            getD360SharedPreferences2().clearCampaignStepId();
            getD360SharedPreferences2().clearCampaignFullStepId();
            getD360SharedPreferences2().clearNotificationId();
            getD360SharedPreferences2().clearAnnouncerNotificationId();
            getD360SharedPreferences2().clearSenderId();
            NotificationExtrasStatus.clearPreferences();
            getD360SharedPreferences2().popDeeplink2();
        }

    }

    /**
     * Records an app open from a notification whose push was sent notificationTimeSpend seconds
     * ago: the opened event is sent with the saved notification values.
     */
    public static void recordOpen(long notificationTimeSpend, boolean fromNotification) {
        // Only sets the flag. A false fromNotification still calls sendStartEvent, which reports
        // only if a flag was already set.
        if (fromNotification) {
            launchedFromPush = true;
        }
        sendStartEvent(notificationTimeSpend);
    }

    /** Clears the saved notification values once their open was recorded. */
    public static void markOpened() {
        clearIndirectOpenSavedValues2();
    }

    public static D360ConfigContext getConfigContext() {
        return configContext;
    }

    /**
     * Resolves a registered service by its name string. Returns null before initSdkServices2 has
     * created the container, and logs an error when the name yields no service.
     */
    public static Object getService2(String name) {
        Object injectableResult = null;
        if (containerService != null) {
            injectableResult = containerService.getService(name);
            if (injectableResult == null) {
                D360Log.error("(D360SdkCore#getService()) Null service: " + name + "!");
            }
        }
        return injectableResult;
    }

    /**
     * Sends the notification opened event if the app was opened from a notification.
     */
    private static void sendStartEvent(long notificationTimeSpend) {
        // Reads the saved campaign, step, notification, sender and announcer ids and the
        // indirect-open timeout from preferences before deciding whether to report.
        String campaignId = getD360SharedPreferences2().getIndirectOpenCampaignId2();
        String campaignStep = getD360SharedPreferences2().getIndirectOpenCampaignStepId2();
        String campaignFullStep = getD360SharedPreferences2().getIndirectOpenCampaignFullStepId2();
        String notificationId = getD360SharedPreferences2().getIndirectOpenNotificationId2();
        String senderId = getD360SharedPreferences2().getIndirectOpenSenderId2();
        String annouserId = getD360SharedPreferences2().getAnnouncerNotificationId();
        long timeout = getD360SharedPreferences2().getNotificationIndirectTimeout2();
        
        // Reports only for a direct push launch or a pending indirect open; startEventPending
        // tells the events service which of the two it was.
        if (launchedFromPush || startEventPending) 
        	getEventsService2().reportAppOpenedByNotification(notificationId,
                                                   campaignId,
                                                   campaignStep,
                                                   campaignFullStep,
                                                   senderId,
                                                   annouserId,
                                                   startEventPending,
                                                   notificationTimeSpend,
                                                   timeout,
                                                   appStartCount
                                                   );

    }

    /**
     * Runs on each activity resume. It removes the notification, updates the window size from the
     * activity and marks the activity started. It also sends the install referrer with the Play
     * services version on every resume until preferences report the referrer event as queued.
     */
    public static void onActivityResumed(Activity activity) {
        cancelNotification();
    	new DeviceInfo().updateWindowDimension2(activity);
        if (activity != null) {
            D360Log.debug("(D360Sdk#onResume()) Resuming activity: " + activity.getClass().getName());
        }
        if (getApplicationStateService2() != null) {
            getApplicationStateService2().onActivityStarted(activity);
        }

        if (getD360SharedPreferences2() != null && !getD360SharedPreferences2().isInstallReferrerEventQueued()) {
        	String play_store_referrer = getD360SharedPreferences2().getPlayStoreReferrer();
        	String referrer_store = getD360SharedPreferences2().getInstallReferrerStore();
        	int version = GcmService.getGooglePlayServicesVersion2();

            getEventsService2().sendInstallReferrer2(play_store_referrer, referrer_store, version);
        }
    }

    /**
     * Adds the activity to, or removes it from, the application state's exempt set, depending on
     * remove.
     */
    public static void onActivityStateChanged(Activity activity, boolean remove) {
        if (getApplicationStateService2() != null) {
            getApplicationStateService2().updateExemptActivity(activity, remove);
        }

    }

    /**
     * Runs once per process; a second call only logs an error. Order matters: the context is
     * stored first, and resources are parsed so apiKey is known before the services that read it.
     * Services are built before plugins are checked against the config, and CRM registration and
     * file garbage collection run last. A null config leaves configContext null.
     */
    public static void init2(Application app, D360ConfigContext config) {

        if (appContext != null) {
            D360Log.error("(D360SdkInternalCore#init()) " +
                    "Double SDK initialization!");
        } else {
            if (app != null) {
                D360Log.debug("(D360SdkInternalCore#init()) App initialization. SDK Version: " +
                        Version.getVersion());
                appContext = app.getApplicationContext();
                if (config != null) {
                    configContext = config;
                }

                // Registers the default SQL helper before the services below use any data source.
                SQLHelpersManager.getInstance()
                        .putHelper(new SQLHelper(D360SdkCore.getApplicationContext2()), "defaultSQLHelper");

                parseXmlResources2();
                initSdkServices2();
                initPlugins2();

                if (crmRegistration != null && !crmRegistration.isRegistered()) {
                    crmRegistration.register(app);
                }


				startGarbageCollection();
            } else {
                D360Log.error("(D360SdkInternalCore#init()) Application instance is NULL!");
            }
        }
    }

    public static void setLaunchIntent2(Intent i) {

        if (i != null) {
            // Copies the intent so later changes to the caller's instance do not alter the stored
            // one, then marks the application visible; needs applicationState, which init2 sets.
            launchIntent = new Intent(i);
            getApplicationStateService2().markVisible();

            D360Log.debug("(D360SdkInternalCore#setLaunchIntent()) Intent set");
        } else {
            D360Log.error("(D360SdkInternalCore#setLaunchIntent()) NULL instance used!");
        }
    }


    public static void setInForeground(boolean value) {
        if (getD360SharedPreferences2() != null) {
            // Stores whether events may be tracked, then passes the value and its inverse to
            // sdkDoNotTrack2.
            getD360SharedPreferences2().setCanTrackEvents(value);
            D360Events.getInstance().sdkDoNotTrack2(value, !value);
        }
    }

    /**
     * A timeout of 0 turns the window off. Example with timeout 1800: a saved timestamp 1000
     * seconds ago is inside, and one 3000 seconds ago is outside. A saved timestamp later than now
     * gives a negative difference and counts as inside.
     */
    private static boolean isWithinSessionWindow(long currentTimestamp,
                                                 long lastNotificationTimestamp, long sessionTimeout) {
        return 0 != sessionTimeout &&
                currentTimestamp - lastNotificationTimestamp <= sessionTimeout;
    }

    /**
     * Returns false when the context is missing, the permission is null or empty, or the check
     * throws a NullPointerException. Otherwise it returns true only if the permission is granted
     * to the calling process or this one.
     */
    public static Boolean checkPermission2(String permission) {
        Boolean result = false;
        boolean canCheck = true;
        if (getApplicationContext2() == null) {
            D360Log.error("(D360SdkInternalCore#checkPermission()) Application Context is null");
            canCheck = false;
        }

        if (permission == null || permission.isEmpty()) {
            D360Log.error("(D360SdkInternalCore#checkPermission()) Null permission string");
            canCheck = false;
        }

        if (canCheck) {
            try {
            	result = appContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
			} catch (NullPointerException nullException) {
                D360Log.warning("(D360SdkInternalCore#checkPermission()) NullPointerException: " +
                        nullException.getMessage());
			}
        }
        return result;
    }

    /**
     * Runs D360RequestService to start the garbage collection of the files storage.
     */
    public static void startGarbageCollection() {
        // Needs appContext, so it must run after init2 stores the context; D360RequestService
        // selects the job from the action string.
        Intent collection = new Intent(appContext, D360RequestService.class);
        collection.setAction("de.d360.android.sdk.v2.run.files.storage.gc");
        appContext.startService(collection);
    }

    /**
     * Sends the notification clicked event with the time spent since the notification.
     *
     * @param timeSpend
     */
    private static void sendStopEvent(long timeSpend) {
        // Uses the same saved values and the same flag test as sendStartEvent, but reports a
        // notification click with the given number of seconds.
        String campaignId = getD360SharedPreferences2().getIndirectOpenCampaignId2();
        String campaignStep = getD360SharedPreferences2().getIndirectOpenCampaignStepId2();
        String campaignFullStepId = getD360SharedPreferences2().getIndirectOpenCampaignFullStepId2();
        String notificationId = getD360SharedPreferences2().getIndirectOpenNotificationId2();
        String senderId = getD360SharedPreferences2().getIndirectOpenSenderId2();
        String announcerId = getD360SharedPreferences2().getAnnouncerNotificationId();
        long timeout = getD360SharedPreferences2().getNotificationIndirectTimeout2();
        
        if (launchedFromPush || startEventPending)
            getEventsService2().notificationClicked(notificationId,
                                                    campaignId,
                                                    campaignStep,
                                                    campaignFullStepId,
                                                    senderId,
                                                    announcerId,
                                                    startEventPending,
                                                    timeSpend,
                                                    timeout,
                                                    appStartCount
                                                    );
        
    }


    public static void onActivityStopped(Activity activity) {
        if (activity != null) {
            D360Log.debug("(D360Sdk#onStop()) Stopping activity: " + activity.getClass().getName());
        }

        // Forwards the stop to the application state, which tracks the started activities.
        if (getApplicationStateService2() != null) {
            getApplicationStateService2().onActivityStopped(activity);
        }
    }

    /**
     * UNSAFE SDK method!!!
     * Method erases all permanent SDK Storage (including IDs, settings, queued messages).
     *
     * @param wipe flag for starting erase process.
     *             if wipe flag is true - method will erase permanent SDK data.
     */
    @SuppressLint("CommitPrefEdits")
    public static void eraseSdkStorage(boolean wipe) {
        // Does nothing unless wipe is true and init2 has stored a context. The ids in external
        // storage are removed first, then every D360Preferences entry, then queued overlays for
        // each display time, URL mappings, unsent queue messages and banners.
        if (wipe && appContext != null) {
            unsafeEraseDone = true;
            D360Log.error("**************************************************************************");
            D360Log.error("*                                                                        *");
            D360Log.error("*            UNSAFE SDK METHOD INVOKED IN ACME CLOUD SDK!                *");
            D360Log.error("*                                                                        *");
            D360Log.error("* -> Permanent SDK Storage will be erased now...                         *");
            getExternalStorage().delete("deviceId");
            getExternalStorage().delete("personId");
            D360Log.error("* -> [ERASED]                                                            *");
            D360Log.error("* -> In-app SDK storage will be erased now...                            *");
            // commit writes synchronously, so the preferences are empty on disk before the
            // database steps below run.
            appContext.getSharedPreferences("D360Preferences",
                    Context.MODE_PRIVATE).edit().clear().commit();
            D360Log.error("* -> [ERASED]                                                            *");
            D360Log.error("* -> Overlays that are awaiting to be displayed will be removed now      *");

            AssetQueueDataSource.getInstance().deleteByDisplayAt("now");
            AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
            AssetQueueDataSource.getInstance().deleteByDisplayAt("nextStart");
            UrlMappingDataSource.getInstance().deleteAllMappings();
            D360Log.error("* -> [ERASED]                                                            *");
            D360Log.error("* -> Un-sent events queue will be erased now...                          *");
            QueueMessageDataSource.getInstance().deleteAllMessages();
            D360Log.error("* -> [ERASED]                                                            *");
            D360Log.error("* -> Banners configurations will be erased now...                        *");
            BannerDataSource.getInstance().deleteAll();
            D360Log.error("* -> [ERASED]                                                            *");
            D360Log.error("*                                                                        *");
            D360Log.error("**************************************************************************");
        }
    }

    /**
     * CRM registration is retried if it is not done yet. The start counter is bumped first so the
     * events below carry the new count. The intent is scanned for a push launch before
     * checkIndirectOpen and trackStartEvents2 read launchedFromPush, and the deep link runs with
     * the launch intent before start tracking.
     */
    public static void onApplicationOpened2() {
        if (crmRegistration != null && !crmRegistration.isRegistered()) {
            crmRegistration.register(getApplicationContext2());
        }
        D360Log.debug("(D360Sdk#onApplicationOpened()) Track start events");
        incrementAppStartCounter();
        parseActivityIntentExtras2();
        checkIndirectOpen();
        // Resolved through the container, whose factory sets the deep link callback from the
        // config context.
        Deeplink dl = (Deeplink) getService2("de.d360.android.sdk.v2.sdk.deeplink.Deeplink");
        dl.reset();
        dl.setIntent(launchIntent);
        dl.execute();
        trackStartEvents2();

        // The background cleaner runs while the app is open; onApplicationClosed stops it.
        if (queue != null) {
            queue.startBackgroundCleaner();
        }
    }

    public static int getAppStartCount() {
        return appStartCount;
    }

    public static void incrementAppStartCounter() {
        // Raises the persisted counter by one and treats any value below 1 as a first start: a
        // stored 0 gives 1, and a stored 4 gives 5. The new value is written back, so the count
        // survives restarts.
        appStartCount = getD360SharedPreferences2().getInt("appStartCounter");
        if (appStartCount < 1) {
            appStartCount = 1;
        } else {
            appStartCount++;
        }

        getD360SharedPreferences2().putInt("appStartCounter", appStartCount);
    }


    public static void onApplicationClosed() {
        // Reporting is disabled, the hidden event is sent and the cleaner is stopped. The
        // per-launch flags are then reset so the next open is parsed afresh.
        sessionActive = false;

        if (getApplicationStateService2() != null) {
            getApplicationStateService2().setReportingEnabled(false);
        }

        notifyAppHidden();

        if (queue != null) {
            queue.stopBackgroundCleaner();
        }
        resetCurrentInstance2();
    }

    public static void applyDefaultTimeout() {
        // 30 * 60 = 1800, in the same seconds unit as the window check. It writes through the
        // field directly, so preferences must have been set by initSdkServices2.
        preferences.setDefaultIndirectOpenTimeout2(30 * 60);
    }

    /**
     * Builds the container with its factories and fetches the singletons, then handles the
     * unsafe-mode erase and persists the customer info. It copies stored ids, sets up CRM
     * registration, seeds privacy defaults, registers for screen on and off, and cancels the
     * notification. The factories read appContext, apiKey and configContext whenever the container
     * calls create, not at registration time.
     */
    protected static void initSdkServices2() {

        /** Init configuration */
        new D360Config();


        containerService = new Container();
        final CustomerDataUtil util = new CustomerDataUtil(appContext);


        containerService.registerService2("de.d360.android.sdk.v2.sdk.ui.UiOperationsManager", new Injectable() {
            @Override
            public Object create() {
                return new UiOperationsManager(appContext);
            }
        });

        containerService.registerService2("de.d360.android.sdk.v2.storage.ExternalStorage", new Injectable() {
            @Override
            public Object create() {
                return new ExternalStorage(appContext, apiKey);
            }
        });

        containerService.registerService2("de.d360.android.sdk.v2.core.D360SdkPluginBroadcaster", new Injectable() {
            @Override
            public Object create() {
                return new D360SdkPluginBroadcaster(appContext);
            }
        });


        // The deep link callback is taken from the config context when this factory runs; without
        // a config context no callback is set.
        containerService.registerService2("de.d360.android.sdk.v2.sdk.deeplink.Deeplink", new Injectable() {
            @Override
            public Object create() {
                OverlayQueueState ovs = new OverlayQueueState(AssetQueueDataSource.getInstance(), FileDataSource.getInstance());
                Deeplink dlInstance = new Deeplink(appContext, ovs);

                if (getConfigContext() != null) {
                    dlInstance.setCallback(getConfigContext().getDeeplinkCallback());
                }


                return dlInstance;
            }
        });

        applicationState = ApplicationState.getInstance();

        preferences = D360SharedPreferences.getInstance();
        // An uninitialized instance is dropped here, and getD360SharedPreferences2 fetches it
        // again later.
        if (!preferences.isInitialized2()) {
            preferences = null;
        }

        if (unsafeMode) {
            D360Log.warning("(D360SdkInternalCore#initSdkServices()) Entering unsafe SDK mode");

            // Customer info stored by an earlier run is compared with a hash of the current API
            // key.
            String previousInfo = util.getCustomerInfo();
            String currentInfo = util.hashString(apiKey);

            boolean early_utilitySignificantDataExist = (preferences != null && preferences.getCrmRegistrationState() != null && CrmRegistrationService.State.valueOf(preferences.getCrmRegistrationState()) == CrmRegistrationService.State.REGISTERED);
            if (!(!early_utilitySignificantDataExist || (previousInfo != null && previousInfo.equals(currentInfo)))) {
                //erase only if the SDK was registered before and the stored customer info is missing or mismatches
                D360Log.warning("(D360SdkInternalCore#initSdkServices()) Starting ERASE!");
                eraseSdkStorage(true);
            }
        }

        // Stored after the comparison above, so the next start compares against this key.
        util.persistCustomerInfo(apiKey);

        // Runs after the ExternalStorage factory is registered, because it resolves external
        // storage through the container.
        syncStoredIds();
        queue = Queue.getInstance();
        events = D360Events.getInstance();
        session = Session.getInstance();
        crmRegistration = new CrmRegistrationService();
        crmRegistration.init();


        containerService.registerService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState", new Injectable() {
            @Override
            public Object create() {
                return new OverlayActivityState();
            }
        });


        containerService.registerService2("de.d360.android.sdk.v2.sdk.config.SdkConfigBroker", new Injectable() {
            @Override
            public Object create() {
                return new SdkConfigBroker(appContext);
            }
        });


        // Needs preferences; a failure is logged and initialization continues.
        try {
            PrivacySettings.initPrivacySettings();
        } catch (IllegalAccessException illegalAccessException) {
            D360Log.error("(D360SdkInternalCore#initSdkServices()) Exception caught: " +
                    illegalAccessException.getMessage());
        }

        IntentFilter screenOnFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenOnFilter.addAction(Intent.ACTION_SCREEN_OFF);
        ScreenLockReceiver screenLockReceiver = new ScreenLockReceiver();
        // Registered on the application context with a single filter for both screen on and screen
        // off.
        appContext.registerReceiver(screenLockReceiver, screenOnFilter);

        cancelNotification();
    }

    /**
     * Checks each plugin in turn and removes any that fail through the iterator, so the list can
     * change while looping. A plugin fails when the SDK API level is below getStartDelay or when
     * isEnabled rejects the config context. An exception from one plugin is logged and the loop
     * moves on, leaving that plugin in the list.
     */
    public static void initPlugins2() {

        Iterator<D360SdkPlugin> it = plugins.iterator();

        while (it.hasNext()) {
            try {
                D360SdkPlugin plugin = it.next();
                boolean pluginReady = true;
                D360Log.debug("(D360SdkInternalCore#initPlugins()) Trying to init plugin \"" +
                        plugin.getName() + "\" ver: " + plugin.getAction() + "(" +
                        plugin.getMinVersion() + ") from vendor: " + plugin.getPackageName());
                //checking API level first
                if (D360Sdk.getApiLevel() < plugin.getStartDelay()) {
                    pluginReady = false;
                    D360Log.error("(D360SdkInternalCore#initPlugins()) " +
                            "plugin require later SDK");
                }

                // Only an informational log; the plugin stays ready.
                if (D360Sdk.getApiLevel() > plugin.getInterval()) {
                    D360Log.info("(D360SdkInternalCore#initPlugins()) plugin" +
                            " target API level is lower than current." +
                            " Please contact with plugin vendor for update.");
                }

                if (pluginReady) {
                    pluginReady = plugin.isEnabled(configContext);
                    if (!pluginReady) {
                        D360Log.error("(D360SdkInternalCore#initPlugins()) plugin init failed");
                    }
                }

                if (!pluginReady) {
                    it.remove();
                } else {
                    D360Log.debug("(D360SdkInternalCore#initPlugins()) " +
                            "plugin initialized");
                }

            } catch (Exception e) {
                D360Log.error("(D360SdkInternalCore#initPlugins()) Exception caught on initializing plugin: " +
                        e.getMessage());
            }
        }
    }

    public static CrmRegistrationService getCrmRegistrationService() {
        return crmRegistration;
    }

    /**
     * Reads the API key, GCM sender and environment from the host app's string resources.
     * getIdentifier returns 0 for a missing name, so absent resources are skipped and their fields
     * keep their previous values.
     */
    protected static void parseXmlResources2() {
        if (appContext == null) {
            D360Log.error("(D360SdkInternalCore#parseXmlResources()) " +
                    "ApplicationContext instance is NULL!");
        } else {
            int api_key_resource = appContext.getResources().
                    getIdentifier("d360_api_key",
                            "string", appContext.getPackageName());

            int gcm_sender_resource = appContext.getResources().
                    getIdentifier("d360_gcm_sender",
                            "string", appContext.getPackageName());

            int dev_env_resource = appContext.getResources().
                    getIdentifier("d360_app_env",
                            "string", appContext.getPackageName());

            if (api_key_resource > 0) {
                try {
                    apiKey = appContext.getResources().getString(api_key_resource);
                } catch (ClassCastException e) {
                    D360Log.error("(D360SdkInternalCore#parseXmlResources()) " +
                            "Critical Error: XML field api_key must be type of String");
                }
            }

            if (gcm_sender_resource > 0) {
                try {
                    gcmSender = appContext.getResources().getString(gcm_sender_resource);
                } catch (ClassCastException e) {
                    D360Log.error("(D360SdkInternalCore#parseXmlResources()) " +
                            "Critical Error: XML field gcm_sender must be type of String");
                }
            }

            String devEnv = null;
            if (dev_env_resource > 0) {
                try {
                    devEnv = appContext.getResources().getString(dev_env_resource);
                } catch (ClassCastException e) {
                    D360Log.warning("(D360SdkInternalCore#parseXmlResources()) " +
                            "Warning: XML field app_env must be type of String");
                }

                // The environment is passed on only when it was actually read.
                if (devEnv != null) {
                    D360Config.setEnvironment(devEnv);
                }
            }


            try {
                // The small notification icon comes from application meta-data and must be an
                // integer resource id. Any other type raises ClassCastException, which is logged
                // and leaves the id at 0.
                Bundle metaData = appContext.getPackageManager().
                        getApplicationInfo(appContext.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                Object metaValue = metaData != null ?
                        metaData.get("d360_small_notification_icon") : null;
                /** Checking if meta-data contains custom small notification icon */
                if (metaValue != null) {
                    notificationIconId = (Integer) metaValue;
                    D360Log.debug("(D360SdkInternalCore#parseXmlResources()) Custom small notification icon set to resourceId: " +
                            metaValue);
                }
            } catch (PackageManager.NameNotFoundException e) {
                D360Log.error("(D360SdkInternalCore#parseXmlResources()) " +
                        "Can't get metadata from AndroidManifest.xml");
            } catch (ClassCastException cce) {
                D360Log.error("(D360SdkInternalCore#parseXmlResources()) " +
                        "Error! Value of d360_small_notification_icon" +
                        " probably is not a drawable resource!");
            }
        }
    }


    public static int getNotificationIconId() {
        return notificationIconId;
    }


    public static String getApiKey2() {
        // Logs when the key is missing but still returns null, so callers must handle that case.
        if (apiKey == null) {
            D360Log.error("(D360SdkInternalCore#getApiKey()) ApiKey is NULL!");
        }
        return apiKey;
    }

    public static String getGcmSender2() {
        if (gcmSender == null) {
            D360Log.error("(D360SdkInternalCore#getGcmSender()) GcmSender is NULL!");
        }
        return gcmSender;
    }

    public static Context getApplicationContext2() {
        if (appContext == null) {
            D360Log.error("(D360SdkInternalCore#getApplicationContext()) " +
                    "Application Context is null ");
        }
        return appContext;
    }

    /**
     * Returns the launch intent's extras, or null with a logged error when there is no launch
     * intent or it carries no extras.
     */
    public static Bundle getApplicationExtras2() {
        Bundle extras = null;
        if (launchIntent != null) {
            extras = launchIntent.getExtras();
        }

        if (extras == null) {
            D360Log.error("(D360SdkInternalCore#getApplicationExtras()) " +
                    "Application Extras is NULL!");
        }
        return extras;
    }

    public static D360SharedPreferences getD360SharedPreferences2() {
        // Unlike the other getters, which only log a null, this one fetches the singleton again
        // and keeps it.
        if (preferences == null) {
            D360Log.error("(D360SdkInternalCore#getD360SharedPreferences()) " +
                    "Preferences instance is NULL!");
            preferences = D360SharedPreferences.getInstance();
        }
        return preferences;
    }

    public static ExternalStorage getExternalStorage() {
        // Returns null before the container exists.
        return (ExternalStorage) getService2("de.d360.android.sdk.v2.storage.ExternalStorage");
    }

    public static Queue getQueue2() {
        if (queue == null) {
            D360Log.error("(D360SdkInternalCore#getQueue()) " +
                    "Queue instance is NULL!");
        }
        return queue;
    }

    public static D360Events getEventsService2() {
        if (events == null) {
            D360Log.error("(D360SdkInternalCore#getEventsService()) " +
                    "Events Service instance is NULL!");
        }
        return events;
    }

    public static Session getSession() {
        if (session == null) {
            D360Log.error("(D360SdkInternalCore#getOverlayState()) " +
                    "Overlay State Service instance is NULL!");
        }
        return session;
    }

    public static ApplicationState getApplicationStateService2() {
        if (applicationState == null) {
            D360Log.error("(D360SdkInternalCore#getApplicationStateService()) " +
                    "Application State Service instance is NULL!");
        }
        return applicationState;
    }

    /**
     * Method is used to reset all instance-needed variables to newly initialized state.
     */
    public static void resetCurrentInstance2() {
        D360Log.debug("(D360SdkInternalCore#resetCurrentInstance()) " +
                " --- Reset current instance --- ");
        // Clears only per-launch state; the persisted counter and the saved notification values
        // stay, except the pending deep link.
        launchedFromPush = false;
        startEventPending = false;
        launchIntent = null;
        if (getD360SharedPreferences2() != null) {
            getD360SharedPreferences2().popDeeplink2();
        }
    }

    public static void notifyAppHidden() {
        // Sends the closed event with the HIDDEN state when the events service exists.
        if (getEventsService2() != null) {
            getEventsService2().appClosed2(ApplicationState.State.HIDDEN);
        }
    }

    public interface ServiceName {}


    /**
     * Default privacy choices written during init for any key not stored yet. The public static
     * defaults must be set before init2 to take effect, and values already stored are not
     * overwritten here.
     */
    public static class PrivacySettings {
        public static boolean hardwareIdDefault = false;
        public static boolean carrierIccDefault = false;
        public static boolean carrierMccDefault = false;
        public static boolean carrierMncDefault = false;
        public static boolean carrierNameDefault = false;

        public static void initPrivacySettings() throws IllegalAccessException {
            // Throws when preferences can't be obtained, so this fails if called before the SDK is
            // set up.
            if (D360SdkCore.getD360SharedPreferences2() == null) {
                throw new IllegalAccessException("You can't use internal SDK method" +
                        " outside of SDK, before it init");
            } else {
                if (!D360SdkCore.getD360SharedPreferences2().hasPrivacyKey("HardwareId")) {
                    D360SdkCore.getD360SharedPreferences2().setPrivacy("HardwareId", hardwareIdDefault);
                }
                if (!D360SdkCore.getD360SharedPreferences2().hasPrivacyKey("MobileCarrierIcc")) {
                    D360SdkCore.getD360SharedPreferences2().setPrivacy("MobileCarrierIcc", carrierIccDefault);
                }
                if (!D360SdkCore.getD360SharedPreferences2().hasPrivacyKey("MobileCarrierMcc")) {
                    D360SdkCore.getD360SharedPreferences2().setPrivacy("MobileCarrierMcc", carrierMccDefault);
                }
                if (!D360SdkCore.getD360SharedPreferences2().hasPrivacyKey("MobileCarrierMnc")) {
                    D360SdkCore.getD360SharedPreferences2().setPrivacy("MobileCarrierMnc", carrierMncDefault);
                }
                if (!D360SdkCore.getD360SharedPreferences2().hasPrivacyKey("MobileCarrierName")) {
                    D360SdkCore.getD360SharedPreferences2().setPrivacy("MobileCarrierName", carrierNameDefault);
                }
            }

        }
    }


}
