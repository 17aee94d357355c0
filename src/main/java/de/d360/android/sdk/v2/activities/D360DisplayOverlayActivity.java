package de.d360.android.sdk.v2.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import de.ralmetra.app.android.R;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.interfaces.D360OverlayCallbackInterface;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.storage.db.datasource.AssetQueueDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.utils.ApplicationState;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import org.json.JSONObject;

/**
 * This activity is responsible to display all kind of overlays on top of the currently running application. The content of the overlay is taken
 * from the asset queue in the database.
 */
public class D360DisplayOverlayActivity extends AbstractActivityForOverlay {

    //-------------------------------------------------------------------------
    // Properties / Members / Member classes
    //-------------------------------------------------------------------------

    /**
     * Flags for dispatched methods
     */
    protected boolean firstStartDispatched      = false;
    /**
     * At least one of these three flags has to be set by the end of onCreate, otherwise the
     * activity finishes right away.
     */
    protected boolean downloadedOverlayDispatched = false;
    protected boolean overlayPending            = false;

    /**
     * Stays null until onCreate finds the view, so updateProgress checks for null before using it.
     */
    private ProgressBar progressBar = null;

    //-------------------------------------------------------------------------
    // Start
    //-------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        D360Log.debug("(D360DisplayOverlayActivity#onCreate()) " + "Start Activity");

        // Lock orientation
        lockWindowOrientation2();
        // Window features must be requested before setContentView, so this line has to stay above
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.overlay_activity);

        // Only valid after setContentView, because the view is looked up in the layout set just
        // before.
        progressBar = (ProgressBar)findViewById(R.id.overlay_progress);

        // get extras and intent action
        checkOverlayActivityDispatchMethod2(getIntent());

        if (D360SdkCore.getApplicationExtras2() != null) {
            D360Log.debug("(D360DisplayOverlayActivity#onCreate()) " + "Extras: " + D360SdkCore.getApplicationExtras2().toString());
        }

        // terminates immediately if no flag is TRUE
        if (!firstStartDispatched && !downloadedOverlayDispatched && !overlayPending) {
            // terminateActivity2 also runs the overlay callback with null data, so the app is
            // still notified when nothing was shown.
            terminateActivity2();
        }

    }

    @Override
    protected void onPause() {
        D360Log.debug("(D360DisplayOverlayActivity#onPause()) " + "Un-registering receiver");

        // The receiver is registered in onResume and unregistered here; an unregister without a
        // matching register throws, and that exception is ignored.
        if (overlayReceiver != null) {
            try {
                unregisterReceiver(overlayReceiver);
            } catch (Exception e) {
                // deliberately left blank
            }
        }
        // A display is tracked only if the overlay actually became visible before the pause.
        if (overlayVisible) {
            trackOverlayDisplay();
        }

        // close all actions
        closeActions2(null);

        super.onPause();
    }

    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("de.d360.android.sdk.v2.overlay.action.show");
        intentFilter.addAction("de.d360.android.sdk.v2.overlay.action.terminate");

        D360Log.debug("(D360DisplayOverlayActivity#onResume()) " + "Registering receiver with intent-filter");

        // Broadcasts are received only between onResume and onPause; a show or terminate sent
        // while paused is lost.
        registerReceiver(overlayReceiver, intentFilter);

        // The shared overlay state is set to DISPLAYING again on every resume.
        OverlayActivityState sasStat = (OverlayActivityState)D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
        sasStat.setState(OverlayActivityState.State.DISPLAYING);

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // With airplane mode on, a stopped overlay activity finishes rather than staying in the
        // background.
        if (ApplicationState.getInstance().isAirplaneModeOn()) {
            terminateActivity2();
        }

    }

    //-------------------------------------------------------------------------
    // private methods
    //-------------------------------------------------------------------------

    /**
     * The broadcast receiver to consume 'show-overlay'-messages
     */
    private BroadcastReceiver overlayReceiver = new BroadcastReceiver() {

        private String logPrefix = "(D360DisplayOverlayActivity.BroadcastReceiver#onReceive()) ";

        @Override
        public void onReceive(Context context, Intent intent) {
            D360Log.debug(logPrefix + "Broadcast Receiver for D360DisplayActivity dispatched");
            String action = intent.getAction();

            // A show broadcast is ignored while the overlay is already visible, so repeated
            // broadcasts do not dispatch twice. Both actions are compared case-insensitively.
            if (!overlayVisible && "de.d360.android.sdk.v2.overlay.action.show".equalsIgnoreCase(action)) {
                // hide the statusbar
                applyFullscreen();

                dispatchOverlay2();
                updateProgress(100);
            } else if ("de.d360.android.sdk.v2.overlay.action.terminate".equalsIgnoreCase(action)) {
                terminateActivity2();
            }
        }
    };

    /**
     * This method update the state of the ProgressBar
     * @param progress
     */
    private void updateProgress(int progress) {
        if(progressBar!=null) {
            progressBar.setProgress(progress);
        }
    }

    /**
     * This method contains all the different dispatch possibilities for the activity. It checks the given {@link Intent} for the required informations.
     * @param intent
     */
    protected void checkOverlayActivityDispatchMethod2(Intent intent) {
        // Without an intent, the sources are tried in order: a push-notification launch type in
        // the application extras, then a queued "triggerFromNotification" entry, then a
        // "nextStart" entry.
        if (intent == null) {
            if (D360SdkCore.getApplicationExtras2() != null) {
                Bundle bundle = D360SdkCore.getApplicationExtras2();
                if (bundle.containsKey("LAUNCH_TYPE")) {
                    String lType = bundle.getString("LAUNCH_TYPE");
                    if (lType.equalsIgnoreCase("pushNotification")) {
                        assetModel = AssetQueueDataSource.getInstance().getLastRecord("triggerFromNotification");
                    }
                    if (assetModel != null) {
                        dispatchOverlayFromNotificationOperations2();
                        AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");

                        return;
                    }
                }
            }

            // if intent == null we need to terminate the activity
            // if there was a waiting overlay we'll dispatch it instead via method.
            if (assetModel == null) {
                // Any entry found here ends the method after the "nextStart" entries are deleted.
                // The activity finishes only if both lookups come back empty.
                assetModel = AssetQueueDataSource.getInstance().getLastRecord("triggerFromNotification");
                if (assetModel != null) {
                    loadOverlayAsset(assetModel);
                    downloadedOverlayDispatched = true;
                }
                if (assetModel == null) {
                    assetModel = AssetQueueDataSource.getInstance().getLastRecord("nextStart");
                }

                if (assetModel != null) {
                    loadOverlayAsset(assetModel);
                    AssetQueueDataSource.getInstance().deleteByDisplayAt("nextStart");
                    return;
                }
            }

            terminateActivity2();
            return;
        }

        // The "performAction" extra decides the path. Any other value, or a missing extra,
        // finishes the activity.
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("performAction")) {
            String dMethod = bundle.getString("performAction");
            if (D360String.isValidString(dMethod) && dMethod.equalsIgnoreCase("firstStart")) {
                D360Log.debug("(D360DisplayOverlayActivity#checkOverlayActivityDispatchMethod()) " + "Dispatch method was FIRST_START");
                // First start only sets the flag. The overlay is shown later, when the show
                // broadcast arrives and dispatchOverlay2 reads the "now" entry.
                firstStartDispatched = true;

                return;
            }

            if (D360String.isValidString(dMethod) && dMethod.equalsIgnoreCase("displayDownloadedOverlay")) {
                D360Log.debug("(D360DisplayOverlayActivity#checkOverlayActivityDispatchMethod()) " + "Dispatch method was DOWNLOADED_OVERLAY");
                downloadedOverlayDispatched = true;

                dispatchOverlayDownloadedOperations2();

                return;
            }
        }

        // we reach this code-position in the event that one of the previous expected bundle-parameter was not found/invalid.
        // so we need to terminate.
        terminateActivity2();
    }

    /**
     * This method fetches an overlay asset from the local asset-queue and will replace the required data in the overlay-activity.
     *
     * @param model asset to be displayed as overlay
     */
    protected void loadOverlayAsset(AssetQueueModel model) {
        // If no file record exists for this id, overlayImagePath keeps whatever value it had
        // before.
        long cId = model.getFileId();
        FileModel fileModel = (FileModel) FileDataSource.getInstance().getById(cId);
        if (fileModel != null) {
            overlayImagePath = fileModel.getPath();
        }

        String landscapeString = model.getFullscreen();
        // parseBoolean gives true only for "true" in any case, and false for null or any other
        // text.
        landscape = Boolean.parseBoolean(landscapeString);
        backgroundColor = model.getBackgroundColor();
        scaleMode = model.getScaleMode();

        applyFullscreen();
    }

    /**
     * This method will execute the CallbackInterface to indicate a new DeepLink sent to the user's application.
     *
     * @param data        key-value pairs to add in the deep-link
     * @param destination deep-link destination
     * @param firstStart  whether the first start was dispatched
     */
    protected void executeCallback2(JSONObject data, String destination, boolean firstStart) {
        // Does nothing when there is no config context or no overlay callback.
        if (D360SdkCore.getConfigContext() != null) {
            D360OverlayCallbackInterface doci = D360SdkCore.getConfigContext().getOverlayCallback();
            if (doci != null) {
                D360Log.debug("(D360DisplayOverlayActivity#executeCallback()) " + "Executing deeplink callback now");

                doci.onOverlayAction(data, destination, firstStart);
            }
        }
    }

    protected void applyFullscreen(){
        // enable fullscreen if required...
        if (landscape) {
            // Only ever applied when landscape is true, and nothing here clears the flags again.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // hide the navigation bar, immersive where available
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On API 19 and up the navigation bar is hidden in immersive mode. On 14 to 18 it
                // is only hidden, and it comes back on the next touch.
                getWindow().getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
        }
    }

    /**
     * This method performs defined actions for a good and clean termination of the overlay activity.
     */
    protected void terminateActivity2() {
        D360Log.debug("(D360DisplayOverlayActivity#terminateActivity()) " + "Terminating activity now");

        // terminate this activity
        finish();

        // finish() does not return early, so the callback still runs after it. The first-start
        // flag is passed so the app can tell the two launch kinds apart.
        executeCallback2(null, null, firstStartDispatched);
    }

    /**
     * This method looks up the waiting element in the asset queue and
     * deletes the consumed entries from the queue.
     */
    protected void dispatchOverlayDownloadedOperations2() {
        activity = this;

        boolean dispatch = false;

        // Callers set downloadedOverlayDispatched before calling this. Without it, the method
        // terminates.
        if (downloadedOverlayDispatched) {
            // Priority is "nextStart", then "now", then "triggerFromNotification". Both
            // "nextStart" and "now" entries are deleted whether or not they are used, but
            // notification entries are deleted only when taken.
            assetModel = AssetQueueDataSource.getInstance().getLastRecord("nextStart");

            AssetQueueDataSource.getInstance().deleteByDisplayAt("nextStart");

            if (assetModel == null) {
                assetModel = AssetQueueDataSource.getInstance().getLastRecord("now");
            }

            if (assetModel == null) {
                assetModel = AssetQueueDataSource.getInstance().getLastRecord("triggerFromNotification");
                if (assetModel != null) {
                    AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
                }
            }

            AssetQueueDataSource.getInstance().deleteByDisplayAt("now");

            if (assetModel != null) {
                loadOverlayAsset(assetModel);

                dispatch = true;

                D360Log.debug("(D360DisplayOverlayActivity#dispatchOverlayDownloadedOperations()) " + "Dispatch waiting overlay");
            }
        }

        // nothing to dispatch
        if (!dispatch) {
            D360Log.debug("(D360DisplayOverlayActivity#dispatchOverlayDownloadedOperations()) " + "Can't find asset to display. Terminating activity");

            terminateActivity2();
        } else {
            // we found something to display
            dispatchOverlay2();
        }
    }

    /**
     * The method is required to start the overlay, when dispatching resulting from a local notification in the OS notification area.
     */
    protected void dispatchOverlayFromNotificationOperations2() {
        activity = this;
        if (assetModel != null) {
            loadOverlayAsset(assetModel);
            D360Log.debug("(D360DisplayOverlayActivity#dispatchOverlayFromNotificationOperations()) " + "Dispatch waiting overlay");

            // The notification entries are removed once loaded, so the same overlay is not shown
            // again on a later start.
            AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");

            // show the overlay
            dispatchOverlay2();
        } else {
            D360Log.debug("(D360DisplayOverlayActivity#dispatchOverlayFromNotificationOperations()) " + "Can't find asset to display. Terminating activity");

            terminateActivity2();
        }
    }

    /**
     * The method will execute the overlay dispatch into the queue
     */
    protected void dispatchOverlay2() {
        activity = this;

        boolean dispatch = false;

        // On first start the "now" entry replaces any asset already held, and assetModel becomes
        // null if the queue has none.
        if (firstStartDispatched) {
            assetModel = AssetQueueDataSource.getInstance().getLastRecord("now");
        }

        // An asset held from an earlier path also counts here. It is loaded again and the "now"
        // entries are deleted.
        if (assetModel != null) {
            loadOverlayAsset(assetModel);

            AssetQueueDataSource.getInstance().deleteByDisplayAt("now");

            dispatch = true;
        }

        // The downloaded path always proceeds to display, even when no asset was loaded in this
        // method.
        if (downloadedOverlayDispatched || dispatch) {
            D360Log.info("(D360DisplayOverlayActivity#dispatchOverlay()) " + "Dispatching overlay");

            overlayCallback = D360SdkCore.getConfigContext().getOverlayCallback();
            // showOverlay2 is posted to the UI thread, so it runs there whichever thread called
            // dispatchOverlay2.
            runOnUiThread(new DisplayOverlayNow(this));
        } else {
            // nothing to display
            terminateActivity2();
        }
    }

    /**
     * The runnable class to allow running the overlay dispatch inside a thread
     *
     */
    protected static class DisplayOverlayNow implements Runnable {

        /**
         * Holds a strong reference to the activity until the runnable has run.
         */
        final D360DisplayOverlayActivity activity;

        protected DisplayOverlayNow(D360DisplayOverlayActivity activity) {
            this.activity = activity;
        }

        public void run() {
            activity.showOverlay2();
        }
    }

}
