/*
 * Registers the device for push with GCM and reports the outcome through the SDK's events service.
 * startRegistration only sends an intent carrying a register action to D360RequestService, while
 * registerDeviceInService2 fetches the token itself. The fetch is throttled to once a day by the
 * stored registration time. A changed token is sent to the server; otherwise the most likely
 * reason for having no token is reported. The Play Services helpers read the availability code and
 * the version resource through the application context held by D360SdkCore.
 */
package de.d360.android.sdk.v2.push;

import android.content.Intent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.iid.InstanceID;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.utils.D360Log;

import java.io.IOException;

public class GcmService {

	public static void startRegistration() {
		// Without a context no intent can be built, so the request is dropped silently.
		if ( D360SdkCore.getApplicationContext2() == null ) {
			return;
		}

		Intent intent = new Intent( D360SdkCore.getApplicationContext2(), D360RequestService.class );
		intent.putExtra( "action", "de.d360.android.sdk.v2.gcm:register" );
		D360SdkCore.getApplicationContext2().startService(intent);
	}

	public static void registerDeviceInService2() {
		final boolean isPlayServicesAvailable = isPlayServicesAvailable();
		final String senderId = D360SdkCore.getGcmSender2();
		final boolean isRegistrationAllowed = isRegistrationAllowed();
		String token = null;
		boolean requestFailed = false;

		// Online push counts as disabled unless the context, the preferences and the events
		// service all exist and the preferences flag is set.
		final boolean onlinePush = D360SdkCore.getApplicationContext2() != null &&
				D360SdkCore.getD360SharedPreferences2() != null &&
				D360SdkCore.getEventsService2() != null ?
				D360SdkCore.getD360SharedPreferences2().isOnlinePushEnabled() : false;

		final InstanceID instanceID = InstanceID.getInstance(D360SdkCore.getApplicationContext2());
		// The token is requested only when all four conditions hold. For example, a registration
		// two hours ago makes isRegistrationAllowed false, so token stays null and the throttle
		// branch below is reached.
		if (onlinePush && instanceID != null && senderId != null && isRegistrationAllowed) {
			try {
				/*
                 * Register the device in GCM service and retrieve the actual token
                 */
				token = instanceID.getToken(senderId, "GCM", null);
			} catch (IOException e) {
				D360Log.error("(GcmService#registerDeviceInService()) " +
						"IO Error while registering device in GCM service");

				// requestFailed records that a specific failure was already reported, so the
				// generic internal-02 report below is skipped.
				requestFailed = true;
				D360SdkCore.getEventsService2().pushServiceRegistrationFailed( "internal-04",
						"Registration failed. IOException with message: " + e.getMessage() );
			} catch (Exception e) {
				D360Log.error("(GcmService#registerDeviceInService()) " +
						"General exception caught while registering device in GCM service. " +
						"Exception of class: " + e.getClass().getName() + " with message: " +
						e.getMessage());

				requestFailed = true;
				D360SdkCore.getEventsService2().pushServiceRegistrationFailed( "internal-05",
						"Registration failed. General exception with message: " + e.getMessage() );
			}
		}

		if ( token != null ) {
			/*
             * check if token has changed and if yes, send it to the server
             */
			if ( D360SdkCore.getD360SharedPreferences2().updateGcmRegistrationId(token) ) {
				// The availability code is read again here rather than reused from the flag
				// computed at the top.
				D360SdkCore.getEventsService2().sdkPushTokenRegistration( token, isPlayServicesAvailable,
						getPlayServicesAvailableCode2(), true );

				D360Log.debug("(GcmService#registerDeviceInService()) " +
						"new token registered");
			} else {
				D360Log.debug("(GcmService#registerDeviceInService()) " +
						"token not changed");
			}
		} else {
            /*
             * if token not set, check the most probable reasons of failure
             */
			if ( senderId == null ) {
				// The checks run in this order, so a missing sender id is reported before the
				// throttle. Disabled online push and an already reported failed token request send
				// nothing from the last branch.
				D360SdkCore.getEventsService2().pushServiceRegistrationFailed( "internal-03",
						"There is no senderId value set by developer" );
			} else if ( !isRegistrationAllowed ) {
				D360Log.debug("(GcmService#registerDeviceInService()) " +
						"GCM registration not processed - too early from last registration");
			} else if ( onlinePush && !requestFailed ) {
				D360SdkCore.getEventsService2().pushServiceRegistrationFailed( "internal-02",
						"GCM registration failed. Reason unknown" );
			}
		}
	}

	/**
	 * Returns the raw status from GooglePlayServicesUtil, where 0 is ConnectionResult.SUCCESS. The
	 * default 1 equals ConnectionResult.SERVICE_MISSING, so a missing context or a thrown
	 * exception reads as unavailable.
	 */
	public static int getPlayServicesAvailableCode2() {
		int result = 1; // calling method will treat "1" as failed/unavailable
		try {
			if ( D360SdkCore.getApplicationContext2() != null ) {
				result = GooglePlayServicesUtil.isGooglePlayServicesAvailable(D360SdkCore.getApplicationContext2());
			} else {
				D360Log.error("(GcmService#getPlayServicesAvailableCode()) context is null ");
			}
		} catch (Exception e) {
			D360Log.error("(GcmService#getPlayServicesAvailableCode()) " +
					"isGooglePlayServicesAvailable failed");
		}
		return result;
	}

	public static boolean isPlayServicesAvailable() {
		int result = GcmService.getPlayServicesAvailableCode2();
		// An installed but outdated Play Services still counts as available. Any other code,
		// including the fallback 1, gives false.
		return result == 0 || result == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
	}

	/**
	 * Returns 0 when there is no context, when getIdentifier finds no such integer resource in the
	 * app package (it returns 0), or when the value cannot be read as an integer.
	 */
	public static int getGooglePlayServicesVersion2() {
		int version = 0;
		int gpsVersionResourceId = 0;
		if ( D360SdkCore.getApplicationContext2() != null ) {
			String pkgName = D360SdkCore.getApplicationContext2().getPackageName();
			gpsVersionResourceId = D360SdkCore.getApplicationContext2().getResources()
					.getIdentifier("google_play_services_version", "integer", pkgName);
		}
		if ( gpsVersionResourceId > 0 ) {
			try {
				version = D360SdkCore.getApplicationContext2().getResources()
						.getInteger(gpsVersionResourceId);
			} catch (ClassCastException e) {
				D360Log.error("(GcmService#getGooglePlayServicesVersion()) " +
						"Error: I can't access google_play_services_version integer XML value");
			}
		}
		return version;
	}


	/*
     * Checks whether a GCM registration may be performed right now
     *
     * @return false if the last registration happened less than one day ago, true otherwise
     */
	private static boolean isRegistrationAllowed() {
		// With no preferences, or no stored registration time, registration is allowed.
		boolean allowed = true;

		if ( D360SdkCore.getD360SharedPreferences2() != null &&
				D360SdkCore.getD360SharedPreferences2().hasGcmRegistrationTime() ) {

			long lastRegistration = D360SdkCore.getD360SharedPreferences2().getGcmRegistrationTime();
			// The stored time is in seconds, so the current time is converted from milliseconds
			// before comparing.
			long now = System.currentTimeMillis() / 1000;
			// last registration lies within the past day
			if ( lastRegistration + 1 * 24 * 60 * 60 > now && lastRegistration < now ) {
				// Example: last = 1000 and now = 50000 gives 1000 + 86400 = 87400 > 50000 and 1000
				// < 50000, so registration is blocked. A stored time equal to or after now does
				// not block.
				allowed = false;
			}
		}

		return allowed;
	}
}
