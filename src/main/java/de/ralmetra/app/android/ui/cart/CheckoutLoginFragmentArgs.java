/*
 * Reads the arguments passed to the checkout login screen from a Bundle and exposes them as typed
 * values. fromBundle requires two entries, a guest-login flag and a non-null OpenScreenReminder,
 * copies both into the map and throws IllegalArgumentException if either is missing or the
 * reminder is null. The getters then read from that map, and equals and hashCode compare both
 * values.
 */
package de.ralmetra.app.android.ui.cart;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.ui.shared.OpenScreenReminder;

import java.io.Serializable;
import java.util.HashMap;

public class CheckoutLoginFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CheckoutLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CheckoutLoginFragmentArgs __result = new CheckoutLoginFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel the app's own
        // OpenScreenReminder type.
        bundle.setClassLoader(CheckoutLoginFragmentArgs.class.getClassLoader());
        // The flag has no default value, so a Bundle without it is rejected instead of receiving
        // false.
        if (bundle.containsKey("showGuestLoginButton")) {
            boolean showGuestLoginButton = bundle.getBoolean("showGuestLoginButton");
            __result.arguments.put("showGuestLoginButton", showGuestLoginButton);
        } else {
            throw new IllegalArgumentException("Required argument \"showGuestLoginButton\" is missing and does not have an android:defaultValue");
        }

        if (!bundle.containsKey("openScreenReminder")) {
            throw new IllegalArgumentException("Required argument \"openScreenReminder\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(OpenScreenReminder.class) && !Serializable.class.isAssignableFrom(OpenScreenReminder.class)) {
            throw new UnsupportedOperationException(OpenScreenReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // The cast throws ClassCastException if the entry holds a value of another type.
            OpenScreenReminder openScreenReminder = (OpenScreenReminder) bundle.get("openScreenReminder");
            // A present key with a null value is rejected as well, so any result that fromBundle
            // returns holds a non-null reminder.
            if (openScreenReminder == null) {
                throw new IllegalArgumentException("Argument \"openScreenReminder\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("openScreenReminder", openScreenReminder);
                return __result;
            }
        }
    }

    public final boolean getShowGuestLoginButton() {
        // Unboxes the stored Boolean, which fromBundle always puts into the map.
        return (Boolean) this.arguments.get("showGuestLoginButton");
    }

    @NonNull
    public final OpenScreenReminder getOpenScreenReminder() {
        return (OpenScreenReminder) this.arguments.get("openScreenReminder");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            CheckoutLoginFragmentArgs that = (CheckoutLoginFragmentArgs) object;
            if (this.arguments.containsKey("showGuestLoginButton") != that.arguments.containsKey("showGuestLoginButton")) {
                return false;
            } else if (this.getShowGuestLoginButton() != that.getShowGuestLoginButton()) {
                return false;
            } else if (this.arguments.containsKey("openScreenReminder") != that.arguments.containsKey("openScreenReminder")) {
                return false;
            } else {
                if (this.getOpenScreenReminder() != null) {
                    if (!this.getOpenScreenReminder().equals(that.getOpenScreenReminder())) {
                        return false;
                    }
                } else if (that.getOpenScreenReminder() != null) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int __result = 1;
        // true counts as 1 and false as 0. For example, true with a null reminder gives 31 * (31 *
        // 1 + 1) + 0 = 992.
        __result = 31 * __result + (this.getShowGuestLoginButton() ? 1 : 0);
        __result = 31 * __result + (this.getOpenScreenReminder() != null ? this.getOpenScreenReminder().hashCode() : 0);
        return __result;
    }

    @Override
    public final String toString() {
        return "CheckoutLoginFragmentArgs{" + "showGuestLoginButton=" + this.getShowGuestLoginButton() + ", openScreenReminder=" + this.getOpenScreenReminder() + "}";
    }

    public static final class Builder {
    }
}
