/*
 * Reads the home screen's single navigation argument, the tracking screen name, from a Bundle into
 * a string-keyed map. A missing key gets the default "home", and a key present with null is
 * rejected. equals, hashCode and toString all work from that one map entry.
 */
package de.ralmetra.app.android.ui.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.google.android.gms.oss.licenses.v2.MiscUtils;

import java.util.HashMap;

public class HomeFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static HomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeFragmentArgs __result = new HomeFragmentArgs();
        // Presence is decided by MiscUtils.bundleContainsKey, given this class, not by
        // bundle.containsKey directly.
        if (MiscUtils.bundleContainsKey(bundle, HomeFragmentArgs.class, "@string/nav_arg_tracking_screen_name")) {
            String StringNavArgTrackingScreenName;
            StringNavArgTrackingScreenName = bundle.getString("@string/nav_arg_tracking_screen_name");
            // A key present with a null value throws IllegalArgumentException instead of taking
            // the "home" default.
            if (StringNavArgTrackingScreenName == null) {
                throw new IllegalArgumentException("Argument \"@string/nav_arg_tracking_screen_name\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("@string/nav_arg_tracking_screen_name", StringNavArgTrackingScreenName);
        } else {
            __result.arguments.put("@string/nav_arg_tracking_screen_name", "home");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTrackingScreenName() {
        // Returns the map entry as is; fromBundle never stores null here, so null only appears if
        // the map was filled some other way.
        return (String) arguments.get("@string/nav_arg_tracking_screen_name");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        HomeFragmentArgs that = (HomeFragmentArgs) object;
        // Instances from fromBundle always have this key, so for them only the string comparison
        // below matters.
        if (arguments.containsKey("@string/nav_arg_tracking_screen_name") != that.arguments.containsKey("@string/nav_arg_tracking_screen_name")) {
            return false;
        }
        if (getTrackingScreenName() != null ? !getTrackingScreenName().equals(that.getTrackingScreenName()) : that.getTrackingScreenName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a null screen name gives 31 * 1 + 0 = 31; "home" gives 31 + "home".hashCode().
        result = 31 * result + (getTrackingScreenName() != null ? getTrackingScreenName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeFragmentArgs{"
                + "StringNavArgTrackingScreenName=" + getTrackingScreenName()
                + "}";
    }

    public static final class Builder {
    }
}
