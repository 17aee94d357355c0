/*
 * Drives an overlay activity. From the launch intent and the local asset queue, it picks which
 * queued asset to show and loads that asset's image from its stored file. It then builds the
 * layout with an image view and a close button and attaches click and close handlers that report
 * events and run configured actions. handleBundle starts the flow by locking orientation and
 * choosing a dispatch path; dispatchOverlay then hands showOverlay to the UI thread. The chosen
 * asset lives in the static currentAsset, read by both listeners and cleared in closeActions,
 * which also finishes the activity.
 */
package de.d360.android.sdk.v2.sdk.overlay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.D360Sdk;
import de.ralmetra.app.android.R;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.interfaces.D360OverlayCallbackInterface;
import de.d360.android.sdk.v2.sdk.ui.UiContentProvider;
import de.d360.android.sdk.v2.storage.db.datasource.AssetQueueDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import org.json.JSONObject;

public class OverlayUiContentProvider implements UiContentProvider {

    /**
     * Passed unchanged as the flag argument to the app's overlay callback; nothing in this class
     * assigns it.
     */
    public static boolean overlayActive = false;
    /**
     * Set by the dispatch methods and reset to null in closeActions. It is static so the click
     * listeners can read it without holding the asset themselves.
     */
    protected static AssetQueueModel currentAsset = null;
    /**
     * firstStart, downloadedOverlay and fromNotification record which dispatch path was taken;
     * handleBundle terminates when all three are false.
     */
    protected boolean firstStart = false;
    protected boolean downloadedOverlay = false;
    protected boolean fromNotification = false;
    protected RelativeLayout overlayContainer = null;
    protected ImageView closeButton = null;
    protected String imagePath = null;
    protected boolean fullscreen = false;
    /**
     * ARGB colour for the container background, replaced by the asset's colour in applyAssetModel.
     */
    protected int backgroundColor = 0xFFFFFFFF; // Opaque white
    /**
     * Only "centeredFitToWidth" (any case) changes behaviour in fitOverlayImage; every other value
     * falls back to centre-inside.
     */
    protected String scaleMode = "centeredFitIn";
    protected BitmapDrawable overlayDrawable = null;
    protected ImageView overlayImageView = null;
    protected D360OverlayCallbackInterface overlayCallback = null;
    /**
     * Set true at the end of a successful showOverlay and false in closeActions; the receiver uses
     * it to drop repeated show requests.
     */
    protected boolean overlayShown = false;
    protected DeviceInfo deviceInfo = new DeviceInfo();
    /**
     * The click and close fields are filled from the asset by createOverlay and createCloseButton.
     * The URL and deeplink fields get the value only for actions of that kind, and they are what
     * the listeners report.
     */
    protected String clickAction = null;
    protected String clickActionValue = null;
    protected String clickUrl = null;
    protected String clickDeeplink = null;
    protected String closeAction = null;
    protected String closeActionValue = null;
    protected String closeUrl = null;
    protected String closeDeeplink = null;

    private Activity activity;
    private Intent launchIntent;
    /**
     * One receiver per provider, handed to the host through getBroadcastReceiver and matched by
     * getIntentFilter.
     */
    private BroadcastReceiver actionReceiver = new OverlayActionReceiver(this);

    public OverlayUiContentProvider(Activity activity) {
        this.activity = activity;
        // Captured once at construction; handleBundle passes it to checkDispatchMethod, and the
        // null-intent branch there reads its LAUNCH_TYPE extra.
        this.launchIntent = activity.getIntent();
    }

    @Override
    public BroadcastReceiver getBroadcastReceiver() {
        return actionReceiver;
    }

    @Override
    public void handleBundle(Bundle saved) {

        // Registers this activity as the SDK's current one; closeActions sets it back to null.
        D360SdkCore.currentActivity = activity;

        final String logPrefix = "(OverlayUiContentProvider#onCreate()) ";
        D360Log.debug(logPrefix + "Start Activity");

        // Pins the requested orientation to whatever the device is in now, before any layout is
        // built.
        lockWindowOrientation();

        // May terminate the activity itself, or already dispatch a downloaded overlay, before the
        // checks below run.
        checkDispatchMethod(launchIntent);

        if (launchIntent.getExtras() != null) {
            D360Log.debug(logPrefix + "Extras: " + launchIntent.getExtras().toString());
        }

        // Backstop when no dispatch flag was set. The isFinishing check avoids a second
        // terminateActivity, and with it a second callback, when checkDispatchMethod already
        // terminated.
        if (!activity.isFinishing() && !firstStart && !downloadedOverlay && !fromNotification)
            terminateActivity();
    }

    protected void applyAssetModel(AssetQueueModel model) {

        // The image path comes from the file record; if the record is missing, imagePath keeps its
        // previous value.
        long fileId = model.getFileId();
        FileModel file = (FileModel) FileDataSource.getInstance().getById(fileId);
        if (file != null)
            imagePath = file.getPath();

        // parseBoolean gives true only for "true" in any case, so a null or any other string means
        // not fullscreen.
        fullscreen = Boolean.parseBoolean(model.getFullscreen());
        backgroundColor = model.getBackgroundColor();
        scaleMode = model.getScaleMode();

        // Reapplied here because fullscreen may have just changed from the asset.
        applyImmersiveMode();
    }

    protected void loadOverlayImage(String imagePath) {

        D360Log.debug("(AbstractActivityForOverlay#createDrawableFromImage()) loading image from path: " + imagePath);
        // BitmapDrawable decodes the file at this path; a missing or undecodable file leaves its
        // bitmap null.
        overlayDrawable = new BitmapDrawable(activity.getResources(), imagePath);
        if (overlayDrawable.getBitmap() != null) {
            // Setting the target density to the bitmap's own density avoids rescaling the image
            // for the screen density.
            overlayDrawable.setTargetDensity(overlayDrawable.getBitmap().getDensity());
            D360Log.debug("(AbstractActivityForOverlay#createDrawableFromImage()) image size: " + overlayDrawable.getBitmap().getWidth() + "x" + overlayDrawable.getBitmap().getHeight());
        } else {
            // Reset to null so createOverlay skips the image view setup.
            overlayDrawable = null;
            D360Log.error("(AbstractActivityForOverlay#createDrawableFromImage()) invalid image");
        }
    }

    /**
     * Check for Overlay Callbacks, and execute if available.
     */
    protected void executeDeeplinkCallback(JSONObject deeplinkData, String referer, boolean overlayActive) {

        final String logPrefix = "(D360DisplayOverlayActivity#executeCallback()) ";

        // Calls the app's overlay callback only when both a config context and a callback exist.
        // terminateActivity uses this with null data and referer plus the firstStart flag.
        if (D360SdkCore.getConfigContext() != null) {
            D360OverlayCallbackInterface callback = D360SdkCore.getConfigContext().getOverlayCallback();
            if (callback != null) {
                D360Log.debug(logPrefix + "Executing deeplink callback now");
                callback.onOverlayAction(deeplinkData, referer, overlayActive);
            }
        }
    }

    @Override
    public boolean canHandleIntent(Intent intent) {
        final String action = intent.getAction();

        // Accepts when the action is "firstStart" or "displayDownloadedOverlay", ignoring case; a
        // null action gives false here.
        boolean result = action != null ? (action.equalsIgnoreCase("firstStart")
                                         || action.equalsIgnoreCase("displayDownloadedOverlay"))
                                        : false;

        if (!result) {
            // Fallback on the performAction extra, compared case-sensitively. Only
            // "displayDownloadedOverlay" is accepted this way, so an intent whose only marker is a
            // "firstStart" extra is rejected.
            final String dispatchMethod = intent.getStringExtra("performAction");
            if(dispatchMethod != null && dispatchMethod.equals("displayDownloadedOverlay"))
                result = true;
        }

        return result;
    }

    @Override
    public IntentFilter getIntentFilter() {
        // The two actions the OverlayActionReceiver acts on.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("de.d360.android.sdk.v2.overlay.action.show");
        intentFilter.addAction("de.d360.android.sdk.v2.overlay.action.terminate");
        return intentFilter;
    }

    @Override
    public Bundle transformBundle(Bundle bundle) {
        // Returns the same bundle unchanged.
        return bundle;
    }

    protected void checkDispatchMethod(Intent intent) {

        final String logPrefix = "(OverlayUiContentProvider#checkOverlayActivityDispatchMethod()) " ;

        // Starts true; each branch that finds something to show clears it, and if it is still true
        // at the end, terminateActivity runs.
        boolean shouldTerminate = true;

        if (intent != null) {

            Bundle data = intent.getExtras();
            // With an intent, only the performAction extra is consulted; the two comparisons
            // target different strings, so at most one matches.
            if (data != null && data.containsKey("performAction")) {

                String onDispatch = data.getString("performAction");

                if (D360String.isValidString(onDispatch)
                        && onDispatch.equalsIgnoreCase("firstStart")) {

                    D360Log.debug(logPrefix + "Dispatch method was FIRST_START");

                    this.firstStart = true;
                    // The first-start path only sets the flag. Display happens on a later
                    // dispatchOverlay call, such as from the show broadcast, which then reads the
                    // "now" queue.
                    shouldTerminate = false;
                }
                if (D360String.isValidString(onDispatch)
                        && onDispatch.equalsIgnoreCase("displayDownloadedOverlay")) {

                    D360Log.debug(logPrefix + "Dispatch method was DOWNLOADED_OVERLAY");

                    this.downloadedOverlay = true;
                    shouldTerminate = false;
                    // Looks up and dispatches the asset at once and terminates on its own if
                    // nothing is queued, even though shouldTerminate is already false.
                    dispatchOverlayDownloadedOperations();
                }
            }
        } else {

            // With no intent, falls back to the stored launch intent. A "pushNotification"
            // LAUNCH_TYPE takes the latest notification-triggered asset and dispatches it straight
            // away.
            if (launchIntent.getExtras() != null) {

                Bundle data = launchIntent.getExtras();
                if (data.containsKey("LAUNCH_TYPE")) {

                    String launched = data.getString("LAUNCH_TYPE");

                    if (launched != null && launched.equalsIgnoreCase("pushNotification")) {
                        currentAsset = AssetQueueDataSource.getInstance().
                                getLastRecord("triggerFromNotification");
                    }

                    if (currentAsset != null) {
                        shouldTerminate = false;
                        dispatchOverlayFromNotificationOperations();
                        AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
                    }
                }
            }

            // Further fallbacks when nothing was found: first the notification-triggered bucket,
            // which also marks the overlay as downloaded, then the next-start bucket. Each
            // consumed bucket is deleted. These branches only apply the asset; they do not
            // dispatch it.
            if (shouldTerminate) {

                if (currentAsset == null) {

                    currentAsset = AssetQueueDataSource.getInstance().
                            getLastRecord("triggerFromNotification");
                    if (currentAsset != null) {
                        applyAssetModel(currentAsset);
                        shouldTerminate = false;
                        downloadedOverlay = true;
                        AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
                    }

                    if (currentAsset == null) {
                        currentAsset = AssetQueueDataSource.getInstance().
                                getLastRecord("nextStart");

                        if (currentAsset != null) {
                            applyAssetModel(currentAsset);
                            shouldTerminate = false;
                            AssetQueueDataSource.getInstance().deleteByDisplayAt("nextStart");
                        }
                    }
                }

            }
        }

        if (shouldTerminate)
            terminateActivity();
    }

    protected void closeActions(String closeCode) {

        // Finishing comes first, so the activity closes even if a later step throws.
        activity.finish();

        D360Log.debug("(AbstractActivityForOverlay#closeActions()) Close actions invoked!");

        // Reported before currentAsset is cleared below, because the report reads the asset's
        // identifiers.
        if (D360SdkCore.getEventsService2() != null && currentAsset != null) {

            D360SdkCore.getEventsService2().overlayClosed(
                    currentAsset.getOverlayId(),
                    currentAsset.getCampaignId(),
                    currentAsset.getCampaignStepId(),
                    currentAsset.getSenderId(),
                    currentAsset.getNotificationId(),
                    currentAsset.getFullCampaignStepId(),
                    currentAsset.getAnnouncerNotificationId());
        }

        overlayShown = false;
        currentAsset = null;
        D360SdkCore.currentActivity = null;
        // Clears the shared state so no later call reuses this asset or activity.
        D360SdkCore.startGarbageCollection();

        boolean closeHasToBeEvaluated = true;

        // The app's callback receives the close code; its boolean return decides whether the
        // asset's own action runs, and false suppresses it.
        final D360OverlayCallbackInterface callback =
                D360SdkCore.getConfigContext() == null ? null
                        : D360SdkCore.getConfigContext().getOverlayCallback();

        if (callback != null) {

            D360Log.debug("(AbstractActivityForOverlay#closeActions()) Executing user's overlay callback");
            closeHasToBeEvaluated = D360SdkCore.getConfigContext().getOverlayCallback().onOverlayAction(null, closeCode, overlayActive);
        }

        // A null close code, as passed by setOverlayClickListener when there is no image, runs no
        // action. Example: "OverlayClicked" with clickAction "openUrl" opens clickActionValue; an
        // unrecognised action string matches no branch and does nothing.
        if (closeHasToBeEvaluated && closeCode != null) {
            /*
             * running the asset's configured click or close action
             */
            if (closeCode.equalsIgnoreCase("OverlayClicked") && clickAction != null) {

                if (clickAction.equalsIgnoreCase("openUrl")) {
                    Actions.openUrl(clickActionValue);
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Click Action: openUrl: " + clickActionValue);
                } else if (clickAction.equalsIgnoreCase("openDeeplink")) {
                    Actions.runOverlayDeeplink(clickActionValue);
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Click Action: openDeeplink: " + clickActionValue);
                } else if (clickAction.equalsIgnoreCase("triggerOptIn")) {
                    Actions.triggerOptIn();
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Click Action: triggerOptIn");
                }

            } else if (closeCode.equalsIgnoreCase("OverlayClosed") && closeAction != null) {

                if (closeAction.equalsIgnoreCase("openUrl")) {
                    Actions.openUrl(closeActionValue);
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Close Action: openUrl: " + closeActionValue);
                } else if (closeAction.equalsIgnoreCase("openDeeplink")) {
                    Actions.runOverlayDeeplink(closeActionValue);
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Close Action: openDeeplink: " + closeActionValue);
                } else if (closeAction.equalsIgnoreCase("triggerOptIn")) {
                    Actions.triggerOptIn();
                    D360Log.debug("(AbstractActivityForOverlay#closeActions()) Close Action: triggerOptIn");
                }
            }
        }

    }

    @Override
    public void cleanup() {
        // Does nothing except log.
        D360Log.debug("(OverlayUiContentProvider#onBackPressed()) Invoked. Doing nothing");
    }

    protected void terminateActivity() {

        final String logPrefix = "(OverlayUiContentProvider#terminateActivity()) ";
        D360Log.debug(logPrefix + "Terminating activity now");

        // Finishes first, then tells the app's callback with no data, passing firstStart as the
        // flag.
        activity.finish();

        executeDeeplinkCallback(null, null, firstStart);
    }

    protected void dispatchOverlayDownloadedOperations() {

        boolean closeActivity = true;

        // Look for a queued overlay: next start first, then now, then from notification.
        if (downloadedOverlay) {
            // Looks in priority order: nextStart, then now, then triggerFromNotification. The
            // nextStart bucket is deleted here even when it was empty.
            currentAsset = AssetQueueDataSource.getInstance().
                    getLastRecord("nextStart");
            AssetQueueDataSource.getInstance().deleteByDisplayAt("nextStart");

            if (currentAsset == null) {
                currentAsset = AssetQueueDataSource.getInstance().
                        getLastRecord("now");
            }

            if (currentAsset == null) {
                currentAsset = AssetQueueDataSource.getInstance().getLastRecord("triggerFromNotification");
                if (currentAsset != null) {
                    AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
                }
            }

            // Remove the overlays queued for "now" from the local queue.
            AssetQueueDataSource.getInstance().deleteByDisplayAt("now");

            if (currentAsset != null) {
                applyAssetModel(currentAsset);
                closeActivity = false;
                D360Log.debug("(OverlayUiContentProvider#dispatchOverlayDownloadedOperations()) Dispatch waiting overlay");
            }
        }

        if (closeActivity) {
            D360Log.debug("(OverlayUiContentProvider#dispatchOverlayDownloadedOperations()) Can't find asset to display. Terminating activity");
            terminateActivity();
        } else {
            // dispatchOverlay cannot terminate here because downloadedOverlay is set. With
            // firstStart false, it keeps the asset chosen above.
            dispatchOverlay();
        }
    }

    protected void dispatchOverlayFromNotificationOperations() {

        // Applies the asset, removes the notification bucket and dispatches; with no asset, the
        // activity is terminated.
        if (currentAsset != null) {
            applyAssetModel(currentAsset);
            D360Log.debug("(OverlayUiContentProvider#dispatchOverlayFromNotificationOperations()) Dispatch waiting overlay");
            AssetQueueDataSource.getInstance().deleteByDisplayAt("triggerFromNotification");
            dispatchOverlay();
        } else {
            D360Log.debug("(OverlayUiContentProvider#dispatchOverlayFromNotificationOperations()) Can't find asset to display. Terminating activity");
            terminateActivity();
        }
    }

    protected void dispatchOverlay() {

        boolean closeActivity = true;

        // In first-start mode, the latest "now" asset replaces whatever was selected before,
        // including null.
        if (firstStart) {

            currentAsset =
                    AssetQueueDataSource.getInstance().getLastRecord("now");
        }

        if (currentAsset != null) {
            applyAssetModel(currentAsset);
            // Consumes the "now" bucket whenever an asset is present, even one taken from another
            // bucket.
            AssetQueueDataSource.getInstance().deleteByDisplayAt("now");
            closeActivity = false;
        }

        // Terminates only when no asset was found and this is not a downloaded-overlay dispatch; a
        // downloaded dispatch always goes on to post showOverlay.
        if (!downloadedOverlay ? closeActivity : false) {
            terminateActivity();
        } else {
            String logPrefix = "(OverlayUiContentProvider#dispatchOverlay()) ";
            D360Log.info(logPrefix + "Dispatching overlay");

            // Fetching callback
            overlayCallback = D360SdkCore.getConfigContext().getOverlayCallback();

            // showOverlay builds views, so it must run on the UI thread; runOnUiThread runs it
            // immediately when already on that thread, and otherwise posts it.
            activity.runOnUiThread(new DisplayOverlayNow(this));
        }
    }

    protected void applyImmersiveMode() {
        // Does nothing for non-fullscreen assets. Fullscreen hides the status bar, hides
        // navigation on API 14 and later, and adds sticky immersive mode on API 19 and later.
        if (fullscreen) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                        ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

                activity.getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        }
    }

    @SuppressLint("InlinedApi")
    protected void lockWindowOrientation() {

        String logPrefix = "(OverlayUiContentProvider#lockWindowOrientation()) ";

        // SCREEN_ORIENTATION_LOCKED stays when the configuration is neither landscape nor
        // portrait.
        int orientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;

        switch (activity.getResources().getConfiguration().orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                D360Log.debug(logPrefix + "Screen orientation: LANDSCAPE");
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                D360Log.debug(logPrefix + "Screen orientation: PORTRAIT");
                break;
        }

        activity.setRequestedOrientation(orientation);
    }

    public synchronized void showOverlay() {

        // Set only when building the overlay throws; it drives the callback-and-finish step at the
        // end.
        boolean error = false;

        final String logPrefix = "(AbstractActivityForOverlay#showOverlay()) ";
        D360Log.debug(logPrefix + "is overlay visible: " + D360Sdk.isOverlayVisible());

        ((OverlayActivityState) D360SdkCore.getService2(
                "de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState"))
                .setActive(false);

        // Without an image path nothing is built, and the activity finishes only if an app
        // callback is present.
        if (imagePath != null) {

            try {

                // Order matters: createLayout sets the content view that createOverlay searches
                // and creates the container the close button is added to.
                createLayout();

                createCloseButton();
                createOverlay();

                if (closeButton != null) {
                    // The button is added before its layout params are read, since params are
                    // assigned when a view is added to the container.
                    overlayContainer.addView(closeButton);

                    // Configuring the CloseButton positioning
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            closeButton.getLayoutParams();

                    if (layoutParams != null) {
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        closeButton.setLayoutParams(layoutParams);
                    }
                }

                // A null currentAsset throws here and is handled by the catch below as an error.
                D360Log.debug(logPrefix + "ASSET LOCAL COPY: " + currentAsset.toString());
                if (D360SdkCore.getEventsService2() != null) {
                    D360SdkCore.getEventsService2().
                            overlayOpened(currentAsset.getOverlayId(),
                              currentAsset.getCampaignId(),
                              currentAsset.getCampaignStepId(),
                              currentAsset.getSenderId(),
                              currentAsset.getNotificationId(),
                              currentAsset.getFullCampaignStepId(),
                              currentAsset.getAnnouncerNotificationId());
                }

                setCloseListener();
                // If the image view is missing, this closes the overlay at once with a null code.
                setOverlayClickListener();

                // From now on the receiver ignores show broadcasts.
                overlayShown = true;

            } catch (Exception exception) {

                error = true;

                D360Log.error(logPrefix + "Exception caught" + ": " + exception.getMessage());

            }
        } else if (overlayCallback != null) {

            overlayShown = false;

            D360Log.error(logPrefix + "Closing overlay activity. Have nothing to show");

            overlayCallback.onOverlayAction(null, null, overlayActive);
            activity.finish();
        }

        // After a failure, the app callback receives nulls and the activity finishes; with no
        // callback, the activity stays open.
        if (error && overlayCallback != null) {
            overlayCallback.onOverlayAction(null, null, overlayActive);
            activity.finish();
        }
    }

    protected void createLayout() {

        if (activity != null) {

            // Setting the content view is what makes overlay_container and overlay_view available
            // to findViewById.
            activity.setContentView(R.layout.overlay_display_activity);

            overlayContainer = (RelativeLayout) activity.findViewById(R.id.overlay_container);
            overlayContainer.setBackgroundColor(backgroundColor);

            D360Log.debug("(AbstractActivityForOverlay#createLayout()) Layout for overlay created");

        } else {
            D360Log.error("(AbstractActivityForOverlay#createLayout()) Application context is NULL");
        }
    }

    protected void createCloseButton() {

        Drawable closeButtonDrawable = null;
        Resources resources = activity.getResources();

        if (resources != null && activity.getApplicationContext() != null) {
            // Looks up btn_close by name in the app package. If getIdentifier returns 0,
            // getDrawable throws, and showOverlay's catch handles it as an error.
            closeButtonDrawable = resources.getDrawable(
                    resources.getIdentifier(
                            "btn_close",
                            "drawable",
                            activity.getApplicationContext().getPackageName()));
        }

        // Adjusting close button max dimensions

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density;
        // Caps the button at 50 dp; for example, a density of 2.0 gives 100 x 100 px, and
        // adjustViewBounds keeps the aspect ratio inside that box.
        int buttonWidth = (int) (50 * density);
        int buttonHeight = (int) (50 * density);

        if (closeButtonDrawable != null) {

            closeButton = new ImageView(activity);
            closeButton.setAdjustViewBounds(true); // To prevent stretching
            closeButton.setMaxWidth(buttonWidth);
            closeButton.setMaxHeight(buttonHeight);
            closeButton.setImageDrawable(closeButtonDrawable);
            closeButton.bringToFront();
            closeButton.setClickable(true);

            D360Log.debug("(AbstractActivityForOverlay#createCloseButton()) Close button created");
        }

        // Check for custom actions
        if (currentAsset != null) {
            // The raw action and value are stored for closeActions. When both pass isValidString,
            // openDeeplink or openUrl also fills the field that CloseClickListener reports.
            closeAction = currentAsset.getCloseAction();
            closeActionValue = currentAsset.getCloseValue();
            if (D360String.isValidString(closeAction)
                    && D360String.isValidString(closeActionValue)) {
                if (closeAction.equals("openDeeplink"))
                    closeDeeplink = closeActionValue;
                if (closeAction.equals("openUrl"))
                    closeUrl = closeActionValue;
            }
        }
    }

    protected void fitOverlayImage() {
        // Fit the image to Width (with no cropping)
        if (scaleMode.equalsIgnoreCase("centeredFitToWidth")) {

            Point dimensions;

            // Fullscreen measures against the whole screen; otherwise it uses the window size.
            if (fullscreen)
                // Use screen dimensions to provide fullscreen presentation
                dimensions = deviceInfo.getScreenDimensions2();
            else
                // Use layout dimensions to only use the real estate
                dimensions = deviceInfo.getWindowDimensions2();

            float scale = 1;
            // A zero-width bitmap keeps scale 1 and avoids dividing by zero.
            if (overlayDrawable.getBitmap().getWidth() > 0)
                scale = (float) dimensions.x / (float) overlayDrawable.getBitmap().getWidth();

            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);

            // Centering vertically
            matrix.postTranslate(0,
                    ((float) dimensions.y - (scale * (float) overlayDrawable.getBitmap().getHeight()))
                            / 2.0f);

            overlayImageView.setImageMatrix(matrix);
            overlayImageView.setScaleType(ImageView.ScaleType.MATRIX);

        } else {
            // Default centered-fit-in
            overlayImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
    }

    protected void createOverlay() {

        if (imagePath != null) {

            D360Log.debug("(AbstractActivityForOverlay#createOverlay()) Overlay Image Path: " + imagePath);

            loadOverlayImage(imagePath);
        }

        // If the image failed to decode, overlayImageView is not assigned here, and
        // setOverlayClickListener then closes with a null code.
        if (overlayDrawable != null) {

            overlayImageView = (ImageView) activity.findViewById(R.id.overlay_view);
            overlayImageView.setImageDrawable(overlayDrawable);

            fitOverlayImage();

            D360Log.debug("(AbstractActivityForOverlay#createOverlay()) Overlay created");
        }

        // Check for custom actions
        if (currentAsset != null) {
            // Same split as for the close action: the raw fields feed closeActions, and the
            // deeplink or URL field feeds OverlayClickListener.
            clickAction =  currentAsset.getClickAction();
            clickActionValue = currentAsset.getClickValue();
            if (D360String.isValidString(clickAction)
                    && D360String.isValidString(clickActionValue)) {
                if (clickAction.equals("openDeeplink"))
                    clickDeeplink = clickActionValue;
                if (clickAction.equals("openUrl"))
                    clickUrl = clickActionValue;
            }
        }
    }

    protected void setOverlayClickListener() {

        if (overlayImageView != null && currentAsset != null) {

            overlayImageView.setClickable(true);
            overlayImageView.setOnClickListener(new OverlayClickListener(this));

        } else {
            D360Log.error("(AbstractActivityForOverlay#setOverlayClickListener()) No overlayImageView");
            // Closing with a null code reports overlayClosed but runs no configured action.
            closeActions(null);
        }
    }

    protected void setCloseListener() {
        // With no close button, for example when the drawable is missing, the overlay can only be
        // left by tapping the image.
        if (closeButton != null && currentAsset != null) {
            closeButton.setOnClickListener(new CloseClickListener(this));
        }
    }

    /**
     * Carries the provider into runOnUiThread so showOverlay runs on the UI thread.
     */
    public static class DisplayOverlayNow implements Runnable {

        final OverlayUiContentProvider provider;

        protected DisplayOverlayNow(OverlayUiContentProvider provider) {
            this.provider = provider;
        }

        @Override
        public void run() {
            provider.showOverlay();
        }
    }

    /**
     * Scale modes for the overlay image: centeredFitIn (default) and centeredFitToWidth.
     */
    public static final class ScaleMode {
    }
}
