/*
 * Navigation arguments for the Babywelt fragment, kept in a map. fromBundle reads deeplink and
 * showFallbackAlert from a Bundle and fills in null and false for missing keys. The getters,
 * equals, hashCode and toString all read that map. Instances need to come from fromBundle, since
 * the getters expect both keys to be present.
 */
package de.ralmetra.app.android.ui.babywelt;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.ui.shared.ParcelableNavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class BabyweltFragmentArgs implements NavArgs {
    /**
     * Raw map shared by all accessors; after fromBundle it always holds both keys.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public static BabyweltFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BabyweltFragmentArgs __result = new BabyweltFragmentArgs();
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, BabyweltFragmentArgs.class, "deeplink")) {
            // Checks that ParcelableNavDirections can be stored in a Bundle; if it is neither
            // Parcelable nor Serializable, reading a deeplink throws instead.
            if (Parcelable.class.isAssignableFrom(ParcelableNavDirections.class) || Serializable.class.isAssignableFrom(ParcelableNavDirections.class)) {
                __result.arguments.put("deeplink", (ParcelableNavDirections) bundle.get("deeplink"));
            } else {
                throw new UnsupportedOperationException(ParcelableNavDirections.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.arguments.put("deeplink", null);
        }
        if (bundle.containsKey("showFallbackAlert")) {
            boolean showFallbackAlert;
            showFallbackAlert = bundle.getBoolean("showFallbackAlert");
            __result.arguments.put("showFallbackAlert", showFallbackAlert);
        } else {
            __result.arguments.put("showFallbackAlert", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ParcelableNavDirections getDeeplink() {
        return (ParcelableNavDirections) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowFallbackAlert() {
        // Unboxes the stored Boolean, so the key must be present, as fromBundle guarantees.
        return (boolean) arguments.get("showFallbackAlert");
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
        BabyweltFragmentArgs that = (BabyweltFragmentArgs) object;
        // Compares key presence as well as values, so a deeplink stored as null is not equal to a
        // missing deeplink.
        if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
            return false;
        }
        if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
            return false;
        }
        if (arguments.containsKey("showFallbackAlert") != that.arguments.containsKey("showFallbackAlert")) {
            return false;
        }
        if (getShowFallbackAlert() != that.getShowFallbackAlert()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For a null deeplink and showFallbackAlert true, the hash is 31 * 1 + 0 = 31, then 31 *
        // 31 + 1 = 962.
        result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
        result = 31 * result + (getShowFallbackAlert() ? 1 : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        return "BabyweltFragmentArgs{"
                + "deeplink=" + getDeeplink()
                + ", showFallbackAlert=" + getShowFallbackAlert()
                + "}";
    }

    public static class Builder {

    }
}
