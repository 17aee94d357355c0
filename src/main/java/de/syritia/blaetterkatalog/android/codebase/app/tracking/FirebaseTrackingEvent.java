/*
 * Builds one Firebase Analytics event. The constructor fixes the type and obtains the analytics
 * instance for the activity, and addParam collects string parameters in a Bundle. track then logs
 * the event under the type's enum name, so parameters must be added before calling track.
 */
package de.syritia.blaetterkatalog.android.codebase.app.tracking;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Locale;

import timber.log.Timber;

public class FirebaseTrackingEvent {

	public final FirebaseTrackingType trackingType;
	private static SimpleDateFormat dm = new SimpleDateFormat("yyyy-MM-dd", Locale.GERMANY);
	public final Bundle params;
	public final FirebaseAnalytics analytics;

	public FirebaseTrackingEvent(Activity context, FirebaseTrackingType type) {
		trackingType = type;
		params = new Bundle();
		analytics = FirebaseAnalytics.getInstance(context);
	}

	public void addParam(String key, String value) {
		// A repeated key replaces its earlier value in the Bundle.
		params.putString(key, value);
	}

	public void track() {
		Timber.i("Track Event: %s", new Object[]{trackingType.name()});
		// The event name is the enum name, for example openScreen for
		// FirebaseTrackingType.openScreen.
		analytics.logEvent(trackingType.name(), params);
	}

}
