/*
 * Sets up the Caldalin library from app resources, restores the saved opt-out flag, and forwards
 * page views and actions to it. Page calls get the app version code merged into their parameters,
 * action calls get only the caller's parameters, and caller values win on duplicate keys. The
 * opt-out flag lives in the package-named shared preferences, so each construction reads back what
 * setOpedOut stored.
 */
package de.ralmetra.app.android.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jaltevel.android.debugging.DebugingUtils;
import com.caldalin.android.tracking.Caldalin;

import de.ralmetra.app.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Wraps the Caldalin calls and keeps the user's opt-out choice in shared preferences.
 */
public class TrackingLayer {

  /**
   * Parameter key under which every page call carries the app version code.
   */
  public static final String APP_VERSION = "cs3";
  public static final String PREFERENCES_TRACKING_OPT_OUT = "tracking opt out";

  private Context context;
  SharedPreferences sharedPreferences;

  public TrackingLayer(Context context) {

    this.context = context;

    Caldalin.a(context);
    Caldalin.b(context.getString(R.string.tc103_app_default_id));
    Caldalin.a(context.getString(R.string.tc104_app_default_url));
    Caldalin.a(false);

    // The preferences file is named after the package and is private to the app.
    sharedPreferences = context.getSharedPreferences(context.getPackageName(),
        context.MODE_PRIVATE);

    // A missing key counts as false, so the flag starts false until setOpedOut(true) has been
    // stored.
    boolean isOptOut = sharedPreferences.getBoolean(PREFERENCES_TRACKING_OPT_OUT, false);
    Caldalin.b(isOptOut);
  }

  public boolean isOpedOut() {
    return Caldalin.a();
  }

  public void setOpedOut(boolean optOut) {
    SharedPreferences.Editor editor = sharedPreferences.edit();
    editor.putBoolean(PREFERENCES_TRACKING_OPT_OUT, optOut);
    Caldalin.b(optOut);
    // apply writes to disk in the background, but the in-memory preferences see the new value at
    // once, so a TrackingLayer created later in the same process reads it.
    editor.apply();
  }

  public void trackActivityStart(Activity activity) {
    Caldalin.a(activity);
  }

  public void trackActivityStop(Activity activity) {
    Caldalin.b(activity);
  }

  public void trackPage(String page) {
    trackPage(page, null);
  }

  public void trackPage(String page, Map<String, String> parameter) {

    Map<String, String> defaultParameter = createDefaultPageParameter();
    if (parameter != null) {
      // Caller entries override the defaults, so passing key "cs3" replaces the version code for
      // that call.
      defaultParameter.putAll(parameter);
    }

    Caldalin.a(page, defaultParameter);
  }

  public void trackAction(String page, String event) {
    trackAction(page, event, null);
  }

  public void trackAction(String page, String event, Map<String, String> parameter) {

    // A null page id is logged and the action is dropped; a null event is not checked here.
    if (page == null) {
      DebugingUtils.logError(this, "trackAction: page id is null");
    } else {
      Map<String, String> defaultParameter = createDefaultActionParameter();
      if (parameter != null) {
        defaultParameter.putAll(parameter);
      }

      Caldalin.a(page, event, defaultParameter);
    }
  }

  private Map<String, String> createDefaultPageParameter() {

    Map<String, String> result = new HashMap<>();

    result.put(APP_VERSION, getAppVersion());

    return result;
  }

  private Map<String, String> createDefaultActionParameter() {
    Map<String, String> result = new HashMap<>();
    return result;
  }

  private String getAppVersion() {

    // Stays null when there is no package manager or the lookup fails, and that null is then
    // stored as the version value, which HashMap accepts.
    String version = null;

    PackageManager packageManager = context.getPackageManager();
    if (packageManager != null) {
      PackageInfo packageInfo = null;
      try {
        packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        DebugingUtils.logError(this, "getAppVersion: ", e);
      }
      if (packageInfo != null) {
        version = String.valueOf(packageInfo.versionCode);
      }
    }

    return version;
  }

  private void printParameter(Map<String, String> parameter) {

    if (parameter != null) {
      // Builds one "key=value;" line from all entries and logs it at debug level; empty or null
      // maps log nothing.
      if (parameter.size() > 0) {
        StringBuilder result = new StringBuilder("Parameter: ");
        for (String key : parameter.keySet()) {
          result.append(key).append("=").append(parameter.get(key)).append(";");
        }
        DebugingUtils.logDebug(this, result.toString());
      }
    }
  }
}
