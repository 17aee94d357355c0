/*
 * Holds the navigation arguments for the children screen, read from a Bundle into a map: a
 * showFallbackAlert flag and an optional EditChildInstanceState for deep links. fromBundle always
 * stores both keys, using defaults when they are absent, and the typed getters, equals, hashCode
 * and toString rely on this.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings({"unchecked", "deprecation", "Unchecked"})
public class BabyweltChildrenFragmentArgs implements NavArgs {
    // Raw map from argument name to value. The getters cast whatever is stored under each key.
    public final HashMap arguments = new HashMap();

    // Missing keys take defaults, so an empty Bundle gives showFallbackAlert false and
    // deeplinkEditChild null.
    @NonNull
    public static BabyweltChildrenFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BabyweltChildrenFragmentArgs __result = new BabyweltChildrenFragmentArgs();
        // Sets the class loader before reading, so that a Parcelable EditChildInstanceState stored
        // in the bundle can be unmarshalled with this app's classes.
        bundle.setClassLoader(BabyweltChildrenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("showFallbackAlert")) {
            boolean showFallbackAlert;
            showFallbackAlert = bundle.getBoolean("showFallbackAlert");
            __result.arguments.put("showFallbackAlert", showFallbackAlert);
        } else {
            __result.arguments.put("showFallbackAlert", false);
        }
        if (bundle.containsKey("deeplinkEditChild")) {
            EditChildInstanceState deeplinkEditChild;
            // Checks the class, not the value: if EditChildInstanceState were neither Parcelable
            // nor Serializable, any bundle with this key would throw
            // UnsupportedOperationException. A stored value of another type fails the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(EditChildInstanceState.class) || Serializable.class.isAssignableFrom(EditChildInstanceState.class)) {
                deeplinkEditChild = (EditChildInstanceState) bundle.get("deeplinkEditChild");
            } else {
                throw new UnsupportedOperationException(EditChildInstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("deeplinkEditChild", deeplinkEditChild);
        } else {
            __result.arguments.put("deeplinkEditChild", null);
        }
        return __result;
    }

    // Relies on the key having been stored; with an empty map, unboxing the missing value throws
    // NullPointerException.
    public final boolean getShowFallbackAlert() {
        return (boolean) arguments.get("showFallbackAlert");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final EditChildInstanceState getDeeplinkEditChild() {
        return (EditChildInstanceState) arguments.get("deeplinkEditChild");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BabyweltChildrenFragmentArgs that = (BabyweltChildrenFragmentArgs) object;
        if (arguments.containsKey("showFallbackAlert") != that.arguments.containsKey("showFallbackAlert")) {
            return false;
        }
        if (getShowFallbackAlert() != that.getShowFallbackAlert()) {
            return false;
        }
        if (arguments.containsKey("deeplinkEditChild") != that.arguments.containsKey("deeplinkEditChild")) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and otherwise EditChildInstanceState.equals
        // decides.
        if (getDeeplinkEditChild() != null ? !getDeeplinkEditChild().equals(that.getDeeplinkEditChild()) : that.getDeeplinkEditChild() != null) {
            return false;
        }
        return true;
    }

    // Combines both values with the usual multiplier of 31, consistent with equals. For example,
    // true and null give 31*(31*1+1)+0 = 992.
    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getShowFallbackAlert() ? 1 : 0);
        result = 31 * result + (getDeeplinkEditChild() != null ? getDeeplinkEditChild().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BabyweltChildrenFragmentArgs{" +
                "showFallbackAlert=" + getShowFallbackAlert() +
                ", deeplinkEditChild=" + getDeeplinkEditChild() +
                "}";
    }

    // Declares no members, so no arguments can be assembled through it.
    public static final class Builder {
    }
}
