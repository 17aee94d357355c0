/*
 * Shows a full-screen overlay image from a file path, with an optional close button in the
 * top-right corner, and turns taps on the image or button into tracking events, campaign follow-up
 * requests and configured actions. showOverlay2 builds the screen in a fixed order: createLayout2
 * sets the content view, createCloseButton2 and createOverlay2 build the views and read the click
 * and close actions from the static assetModel, and then the listeners are attached. Both tap
 * paths end in closeActions2. That method finishes the activity, reports the close, clears the
 * shared static state and runs the user callback. Depending on what the callback returns, it may
 * then run the built-in URL, deeplink or opt-in action.
 */
package de.d360.android.sdk.v2.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.d360.android.sdk.v2.D360Sdk;
import de.ralmetra.app.android.R;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.interfaces.D360OverlayCallbackInterface;
import de.d360.android.sdk.v2.sdk.overlay.Actions;
import de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState;
import de.d360.android.sdk.v2.storage.db.model.AssetQueueModel;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity that displays an overlay image with an optional close button.
 */
public abstract class AbstractActivityForOverlay extends D360Activity {

	/**
	 * Values for scaleMode: centeredFitToWidth gets matrix scaling in applyImageScale, and any
	 * other value falls back to CENTER_INSIDE.
	 */
	public static final class ScaleMode {
		protected static final String centeredFitIn = "centeredFitIn";
		protected static final String centeredFitToWidth = "centeredFitToWidth";
	}

	/**
	 * Static flag that is passed unchanged to every overlay callback invocation in this class.
	 */
	public static boolean overlayActive = false;

	/**
	 * Static and shared by all instances. Every event call reads overlay, campaign and
	 * notification ids from it, and closeActions2 sets it to null after the close event is sent.
	 */
	protected static AssetQueueModel assetModel = null;

	/**
	 * Activity that selfDestroy2 finishes; nothing happens there while it is null.
	 */
	public Activity activity = null;

	protected RelativeLayout overlayLayout = null;

	protected ImageView closeButton = null;

	protected String overlayImagePath = null;

	protected boolean landscape = false;

	/**
	 * Applied to the root layout in createLayout2.
	 */
	protected int backgroundColor = Color.WHITE;

	protected String scaleMode = ScaleMode.centeredFitIn;

	protected BitmapDrawable overlayDrawable = null;

	protected ImageView overlayImageView = null;

	protected D360OverlayCallbackInterface overlayCallback = null;

	protected boolean overlayVisible = false;

	protected DeviceInfo deviceInfo = new DeviceInfo();

	/**
	 * Click and close action names and values are copied from assetModel while the views are built
	 * and read later by closeActions2; the URL and deeplink fields are only filled when both name
	 * and value pass isValidString.
	 */
	protected String clickAction = null;

	protected String clickActionValue = null;

	protected String clickUrl = null;

	protected String clickDeeplink = null;

	protected String closeAction = null;

	protected String closeActionValue = null;

	protected String closeUrl = null;

	protected String closeDeeplink = null;

	@SuppressLint("InlinedApi")
	protected void lockWindowOrientation2() {
		// Locks the activity to its current orientation. If the configuration is neither landscape
		// nor portrait, the generic SCREEN_ORIENTATION_LOCKED flag is kept.
		int orientation = getResources().getConfiguration().orientation;
		int orientationFlag = ActivityInfo.SCREEN_ORIENTATION_LOCKED;

		// Set screen orientation
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			orientationFlag = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			D360Log.debug("(D360DisplayOverlayActivity#lockWindowOrientation()) "
					+ "Screen orientation: LANDSCAPE");
		}
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			orientationFlag = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			D360Log.debug("(D360DisplayOverlayActivity#lockWindowOrientation()) "
					+ "Screen orientation: PORTRAIT");
		}

		setRequestedOrientation(orientationFlag);
	}

	protected void createDrawableFromImage2(String imagePath) {
		D360Log.debug("(AbstractActivityForOverlay#createDrawableFromImage()) "
				+ "loading image from path: " + imagePath);

		// The drawable decodes the file at this path; when decoding fails its bitmap is null,
		// which the next check catches.
		overlayDrawable = new BitmapDrawable(this.getResources(), imagePath);

		if (overlayDrawable.getBitmap() != null) {
			// Setting the target density to the bitmap's own density keeps the drawable at the
			// bitmap's pixel size instead of rescaling it to the screen density.
			overlayDrawable.setTargetDensity(overlayDrawable.getBitmap()
					.getDensity());
			D360Log.debug("(AbstractActivityForOverlay#createDrawableFromImage()) "
					+ "image size: "
					+ overlayDrawable.getBitmap().getWidth()
					+ "x"
					+ overlayDrawable.getBitmap().getHeight());
		} else {
			// A null drawable tells createOverlay2 to skip creating the image view.
			overlayDrawable = null;
			D360Log.warning("(AbstractActivityForOverlay#createDrawableFromImage()) "
					+ "invalid image");
		}
	}

	public synchronized void showOverlay2() {
		boolean error = false;

		D360Log.debug("(AbstractActivityForOverlay#showOverlay()) "
				+ "is overlay visible: " + D360Sdk.isOverlayVisible());

		// Mark the overlay activity state as not active
		OverlayActivityState actiState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
		actiState.setActive(false);

		// Without an image path nothing is built. The user callback then gets null action values
		// and the activity finishes, but only when a callback is set.
		if (this.overlayImagePath != null) {
			try {
				// Create layout
				createLayout2();

				// Create close button
				createCloseButton2();

				// Create overlay
				createOverlay2();

				// Adding close button to layout if necessary
				if (this.closeButton != null) {
					// The button is added after createLayout2 has set the content view, so it goes
					// into the freshly inflated layout. Its parameters are then re-read so it can
					// be pinned to the top-right corner.
					this.overlayLayout.addView(this.closeButton);

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.closeButton
							.getLayoutParams();

					if (params != null) {
						params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
						params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
						this.closeButton.setLayoutParams(params);
					}
				}

				// Reports the opening only after the layout and views were built without an
				// exception.
				D360Log.debug("(AbstractActivityForOverlay#showOverlay()) "
						+ "ASSET LOCAL COPY: " + assetModel.toString());

				if (D360SdkCore.getEventsService2() != null) {
					D360SdkCore.getEventsService2().overlayOpened(
							assetModel.getOverlayId(), assetModel.getCampaignId(),
							assetModel.getCampaignStepId(),
							assetModel.getSenderId(),
							assetModel.getNotificationId(),
							assetModel.getFullCampaignStepId(),
							assetModel.getAnnouncerNotificationId());
				}

				// Set listeners if necessary
				setCloseListener();
				setOverlayClickListener2();

				// Set only on full success. Any exception in the steps above skips this line and
				// instead notifies the callback and finishes the activity.
				this.overlayVisible = true;

			} catch (Exception e) {
				D360Log.warning("(AbstractActivityForOverlay#showOverlay()) "
						+ "Exception caught: " + e.getMessage());
				error = true;
			}

		} else {
			if (this.overlayCallback != null) {
				this.overlayVisible = false;
				D360Log.warning("(AbstractActivityForOverlay#showOverlay()) "
						+ "Closing overlay activity. Have nothing to show");
				this.overlayCallback.onOverlayAction(null, null,
						AbstractActivityForOverlay.overlayActive);
				finish();
			}
		}

		if (error && this.overlayCallback != null) {
			this.overlayCallback.onOverlayAction(null, null,
					AbstractActivityForOverlay.overlayActive);
			finish();
		}
	}

	protected void closeActions2(String closeMode) {
		// Finishing happens first, so the configured actions below start after the overlay has
		// been asked to go away.
		this.selfDestroy2();

		D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
				+ "Close actions invoked!");

		if (D360SdkCore.getEventsService2() != null
				&& assetModel != null) {
			// Must run before assetModel is cleared just below, since its ids come from that
			// model.
			D360SdkCore.getEventsService2().overlayClosed(
					assetModel.getOverlayId(), assetModel.getCampaignId(),
					assetModel.getCampaignStepId(), assetModel.getSenderId(),
					assetModel.getNotificationId(),
					assetModel.getFullCampaignStepId(),
					assetModel.getAnnouncerNotificationId());
		}

		this.overlayVisible = false;
		// Clearing the shared model makes any later tap listener skip its events; the tap still
		// calls this method again.
		assetModel = null;
		D360SdkCore.currentActivity = null;
		D360SdkCore.startGarbageCollection();

		boolean skipCloseAction = true;

		if (D360SdkCore.getConfigContext() != null && D360SdkCore.getConfigContext().getOverlayCallback() != null) {
			D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
					+ "Executing user's overlay callback");

			// The return value decides what happens next: false stops here with no built-in
			// action, while true, or having no callback at all, lets the built-in actions run.
			skipCloseAction = D360SdkCore.getConfigContext().getOverlayCallback().onOverlayAction(
							null, closeMode,
							AbstractActivityForOverlay.overlayActive);
		}

		if (skipCloseAction == false) {
			return;
		}

		if (closeMode != null) {
			// A click runs the click action and a close-button tap runs the close action. Names
			// are compared case-insensitively, and an unknown name or a null mode runs nothing.
			if (closeMode.equalsIgnoreCase("OverlayClicked")
					&& this.clickAction != null) {

				if (this.clickAction.equalsIgnoreCase("openUrl")) {
					Actions.openUrl(this.clickActionValue);
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Click Action: openUrl: " + this.clickActionValue);
					return;
				}

				if (this.clickAction.equalsIgnoreCase("openDeeplink")) {
					Actions.runOverlayDeeplink(this.clickActionValue);
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Click Action: openDeeplink: "
							+ this.clickActionValue);
					return;
				}

				if (this.clickAction.equalsIgnoreCase("triggerOptIn")) {
					Actions.triggerOptIn();
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Click Action: triggerOptIn");
					return;
				}
			}

			if (closeMode.equalsIgnoreCase("OverlayClosed")
					&& this.closeAction != null) {

				if (this.closeAction.equalsIgnoreCase("openUrl")) {
					Actions.openUrl(this.closeActionValue);
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Close Action: openUrl: " + this.closeActionValue);
				}

				else if (this.closeAction.equalsIgnoreCase("openDeeplink")) {
					Actions.runOverlayDeeplink(this.closeActionValue);
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Close Action: openDeeplink: "
							+ this.closeActionValue);
				}

				else if (this.closeAction.equalsIgnoreCase("triggerOptIn")) {
					Actions.triggerOptIn();
					D360Log.debug("(AbstractActivityForOverlay#closeActions()) "
							+ "Close Action: triggerOptIn");
				}
			}
		}
	}

	protected void createLayout2() {
		// The layout resource must contain the ids d360_overlay_layout and d360_overlay_image,
		// which this method and createOverlay2 look up.
		if (this.getApplicationContext() != null) {
			this.setContentView(R.layout.d360_overlay_layout);
			this.overlayLayout = (RelativeLayout) findViewById(R.id.d360_overlay_layout);
			this.overlayLayout.setBackgroundColor(this.backgroundColor);
			D360Log.debug("(AbstractActivityForOverlay#createLayout()) "
					+ "Layout for overlay created");

		} else {
			D360Log.warning("(AbstractActivityForOverlay#createLayout()) "
					+ "Application context is NULL");
		}
	}

	protected void createCloseButton2() {
		Drawable closeButtonDrawable = null;

		// Look up the close button drawable by its resource name
		Resources resources = this.getResources();
		if (resources != null && this.getApplicationContext() != null) {
			// The close icon is found by its resource name btn_close in the application's package,
			// not by a compiled resource id.
			closeButtonDrawable = resources.getDrawable(resources.getIdentifier(
					"btn_close", "drawable", this.getApplicationContext()
							.getPackageName()));
		}

		// Scale button
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The button is capped at 50 density-independent pixels per side; at density 2.0 the
		// maximum becomes 100 by 100 pixels.
		float sW = 50, sH = 50, dens = metrics.density;
		sW *= dens;
		sH *= dens;

		// Close button creation

		if (closeButtonDrawable != null) {
			// No button is created when the drawable was not found, so setCloseListener attaches
			// nothing and showOverlay2 adds no button.
			this.closeButton = new ImageView(this.getApplicationContext());
			this.closeButton.setAdjustViewBounds(true);
			this.closeButton.setMaxWidth((int) sW);
			this.closeButton.setMaxHeight((int) sH);
			this.closeButton.setImageDrawable(closeButtonDrawable);
			this.closeButton.bringToFront();
			this.closeButton.setClickable(true);

			D360Log.debug("(AbstractActivityForOverlay#createCloseButton()) "
					+ "Close button created");
		}

		if (assetModel != null) {
			// Close settings are read from the asset here so setCloseListener can report the
			// deeplink or URL with the tap event.
			this.closeAction = assetModel.getCloseAction();
			this.closeActionValue = assetModel.getCloseValue();
			
			if (D360String.isValidString(this.closeAction) && D360String.isValidString(this.closeActionValue)) {
				if (this.closeAction.equals("openDeeplink")) {
					this.closeDeeplink = this.closeActionValue;
				}
				if (this.closeAction.equals("openUrl")) {
					this.closeUrl = this.closeActionValue;
				}
			}
		}
	}

	protected void applyImageScale() {
		float scaleMultiplier = 1;

		// Fit-to-width example: a 1080x1920 display and a 540x800 bitmap give a multiplier of
		// 1080/540 = 2.0. The scaled height is 1600, so the image is shifted down (1920 - 1600) /
		// 2 = 160 pixels.
		if (this.scaleMode.equalsIgnoreCase(ScaleMode.centeredFitToWidth)) {
			Point displayDimensions = null;

			// In landscape the full screen size is used, otherwise the window size; which exact
			// sizes these are is defined by DeviceInfo.
			if (this.landscape) {
				displayDimensions = this.deviceInfo.getScreenDimensions2();
			} else {
				displayDimensions = this.deviceInfo.getWindowDimensions2();
			}

			// A zero-width bitmap keeps the multiplier at 1, avoiding a division by zero.
			if (this.overlayDrawable.getBitmap().getWidth() > 0) {
				scaleMultiplier = (float) displayDimensions.x
						/ (float) this.overlayDrawable.getBitmap().getWidth();
			}

			// Scale to the display width and center vertically
			Matrix drawMatrix = new Matrix();
			drawMatrix.setScale(scaleMultiplier, scaleMultiplier);
			drawMatrix
					.postTranslate(
							0,
							(float) (displayDimensions.y - ((float) this.overlayDrawable
									.getBitmap().getHeight() * scaleMultiplier)) / 2);

			// The matrix only takes effect together with ScaleType.MATRIX, set on the next line.
			this.overlayImageView.setImageMatrix(drawMatrix);
			this.overlayImageView.setScaleType(ImageView.ScaleType.MATRIX);
		} else {
			this.overlayImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
	}

	protected void createOverlay2() {
		// Needs createLayout2 to have run first, because the image view is looked up in the
		// content view it set.
		if (this.overlayImagePath != null) {
			D360Log.debug("(AbstractActivityForOverlay#createOverlay()) "
					+ "Overlay Image Path: " + this.overlayImagePath);
			createDrawableFromImage2(this.overlayImagePath);
		}

		// When the image could not be decoded, overlayImageView stays null and
		// setOverlayClickListener2 later closes the overlay at once.
		if (this.overlayDrawable != null) {
			this.overlayImageView = (ImageView) findViewById(R.id.d360_overlay_image);
			this.overlayImageView.setImageDrawable(this.overlayDrawable);

			applyImageScale();

			D360Log.debug("(AbstractActivityForOverlay#createOverlay()) "
					+ "Overlay created");
		}

		if (assetModel != null) {
			// Click settings are copied here so the click listener can report the deeplink or URL
			// and closeActions2 can run the click action.
			this.clickAction = assetModel.getClickAction();
			this.clickActionValue = assetModel.getClickValue();
			
			if (D360String.isValidString(this.clickAction) && D360String.isValidString(this.clickActionValue)) {
				if (this.clickAction.equals("openDeeplink")) {
					this.clickDeeplink = this.clickActionValue;
				}
				if (this.clickAction.equals("openUrl")) {
					this.clickUrl = this.clickActionValue;
				}
			}
		}
	}

	protected void setOverlayClickListener2() {
		// Without an image view or asset there is nothing to tap, so the else branch closes
		// immediately with a null mode and no built-in action.
		if (this.overlayImageView != null && assetModel != null) {
			this.overlayImageView.setClickable(true);

			this.overlayImageView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (assetModel != null) {
						D360Log.debug("(AbstractActivityForOverlay#setOverlayClickListener()) "
								+ "Overlay clicked!");

						if (D360SdkCore.getEventsService2() != null) {
							D360SdkCore.getEventsService2().overlayClicked(
									assetModel.getOverlayId(), assetModel.getCampaignId(),
									assetModel.getCampaignStepId(),
									assetModel.getSenderId(),
									assetModel.getNotificationId(),
									assetModel.getFullCampaignStepId(),
									assetModel.getAnnouncerNotificationId(),
									clickDeeplink, clickUrl, D360SdkCore.getAppStartCount());
						}
						
						// When the asset has a click callback, it is parsed as JSON together with
						// the campaign context and sent as a next-step request of type click. A
						// parse failure is logged, and the overlay still closes.
						String clickCallback = assetModel.getCampaignClickCallback();
						
						if (clickCallback != null && D360SdkCore.getEventsService2() != null) {
							try {
								JSONObject callbackJsonRecipient = new JSONObject(clickCallback);
								JSONObject callbackJsonContext = new JSONObject(assetModel.getCampaignContext());
								D360SdkCore.getEventsService2().campaignNextStepRequested("click", callbackJsonRecipient, callbackJsonContext, null, null);
							} catch (JSONException ex) {
								D360Log.error("(AbstractActivityForOverlay#setOverlayClickListener()) "
												+ "Can't execute campaign callback!");
							}
						}
					} 
					
					// Runs even when assetModel was already cleared, so the overlay always closes
					// on a tap.
					closeActions2("OverlayClicked");
				}
			});

		} else {
			D360Log.warning("(AbstractActivityForOverlay#setOverlayClickListener()) "
					+ "No overlayImageView");
			closeActions2(null);
		}

	}

	protected void setCloseListener() {
		// The listener is attached only when a close button exists; otherwise the image click path
		// handles closing.
		if (this.closeButton != null && assetModel != null) {
			this.closeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (assetModel != null) {
						if (D360SdkCore.getEventsService2() != null) {
							D360SdkCore.getEventsService2().overlayCloseButtonClicked(
									assetModel.getOverlayId(), assetModel.getCampaignId(),
									assetModel.getCampaignStepId(),
									assetModel.getSenderId(),
									assetModel.getNotificationId(),
									assetModel.getFullCampaignStepId(),
									assetModel.getAnnouncerNotificationId(),
									closeDeeplink, closeUrl, D360SdkCore.getAppStartCount());
						}
						
						// Mirrors the click path: a campaign close callback becomes a next-step
						// request of type close, and JSON errors are only logged.
						String closeCallback = assetModel.getCampaignCloseCallback();
						
						if (closeCallback != null && D360SdkCore.getEventsService2() != null) {
							try {
								JSONObject callbackJsonRecipient = new JSONObject(closeCallback);
								JSONObject callbackJsonContext = new JSONObject(assetModel.getCampaignContext());
								D360SdkCore.getEventsService2().campaignNextStepRequested("close", callbackJsonRecipient, callbackJsonContext, null, null);
							} catch (JSONException ex) {
								D360Log.error("(AbstractActivityForOverlay#setCloseListener()) "
												+ "Can't execute campaign callback!");
							}
						}
					} 
					
					// This mode selects the close action branch in closeActions2.
					closeActions2("OverlayClosed");
				}
			});
		}
	}

	public void selfDestroy2() {
		if (this.activity != null) {
			D360Log.debug("(AbstractActivityForOverlay#selfDestroy()) Destroy overlay");
			this.activity.finish();
		}
	}

	protected void trackOverlayDisplay() {
		// Sends the same opening event as showOverlay2, but only when both the events service and
		// assetModel are present.
		if (D360SdkCore.getEventsService2() != null && assetModel != null) {
			D360SdkCore.getEventsService2().overlayOpened(
					assetModel.getOverlayId(), assetModel.getCampaignId(),
					assetModel.getCampaignStepId(), assetModel.getSenderId(),
					assetModel.getNotificationId(),
					assetModel.getFullCampaignStepId(),
					assetModel.getAnnouncerNotificationId());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Registers this overlay as the SDK's current activity; closeActions2 resets it to null.
		D360SdkCore.currentActivity = this;
	}

	@Override
	protected void onDestroy() {
		
		// Marks the overlay state as terminated before the framework destroy; the cast needs the
		// service to be registered.
		OverlayActivityState actiState = (OverlayActivityState) D360SdkCore.getService2("de.d360.android.sdk.v2.sdk.overlay.OverlayActivityState");
		actiState.setState(OverlayActivityState.State.TERMINATED);
		
		super.onDestroy();
	}
}
