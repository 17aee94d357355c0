/*
 * Navigation arguments for ProfileFragment: a boolean startBabyweltRegistration and a nullable
 * OptionalOpenScreenReminder, both kept in a raw HashMap. fromBundle puts an entry for each key,
 * using false or null when the bundle lacks it, and equals, hashCode and toString read through the
 * getters.
 */
package de.ralmetra.app.android.ui.profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import de.ralmetra.app.android.ui.shared.OptionalOpenScreenReminder;

import java.io.Serializable;
import java.util.HashMap;

public class ProfileFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileFragmentArgs __result = new ProfileFragmentArgs();
        // The boolean key is checked with the bundleContainsKey helper, while the reminder key
        // below uses Bundle.containsKey.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ProfileFragmentArgs.class, "startBabyweltRegistration")) {
            __result.arguments.put("startBabyweltRegistration", bundle.getBoolean("startBabyweltRegistration"));
        } else {
            __result.arguments.put("startBabyweltRegistration", false);
        }
        if (bundle.containsKey("optionalOpenScreenReminder")) {
            // This tests the declared class, not the stored value, so the result is the same on
            // every call; the value is still cast, which throws ClassCastException if the bundle
            // holds another type under this key.
            if (Parcelable.class.isAssignableFrom(OptionalOpenScreenReminder.class) || Serializable.class.isAssignableFrom(OptionalOpenScreenReminder.class)) {
                __result.arguments.put("optionalOpenScreenReminder", (OptionalOpenScreenReminder) bundle.get("optionalOpenScreenReminder"));
            } else {
                throw new UnsupportedOperationException(OptionalOpenScreenReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Null is stored explicitly so the key counts as present when equals compares key
            // sets.
            __result.arguments.put("optionalOpenScreenReminder", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final OptionalOpenScreenReminder getOptionalOpenScreenReminder() {
        return (OptionalOpenScreenReminder) arguments.get("optionalOpenScreenReminder");
    }

    @SuppressWarnings("unchecked")
    public final boolean getStartBabyweltRegistration() {
        // Unboxing throws NullPointerException if no entry was put, as on an instance not made by
        // fromBundle.
        return (boolean) arguments.get("startBabyweltRegistration");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ProfileFragmentArgs that = (ProfileFragmentArgs) object;
        if (arguments.containsKey("startBabyweltRegistration") != that.arguments.containsKey("startBabyweltRegistration")) {
            return false;
        }
        if (getStartBabyweltRegistration() != that.getStartBabyweltRegistration()) {
            return false;
        }
        if (arguments.containsKey("optionalOpenScreenReminder") != that.arguments.containsKey("optionalOpenScreenReminder")) {
            return false;
        }
        // Null-safe comparison: two null reminders are equal, while a null and a non-null one are
        // not.
        if (getOptionalOpenScreenReminder() != null ? !getOptionalOpenScreenReminder().equals(that.getOptionalOpenScreenReminder()) : that.getOptionalOpenScreenReminder() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getStartBabyweltRegistration() ? 1 : 0);
        // Hashes the reminder's getReminder() value rather than the reminder itself. Example: true
        // with a null reminder gives 31 * (31 * 1 + 1) + 0 = 992.
        result = 31 * result + (getOptionalOpenScreenReminder() != null ? getOptionalOpenScreenReminder().getReminder().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileFragmentArgs{"
                + "startBabyweltRegistration=" + getStartBabyweltRegistration()
                + ", optionalOpenScreenReminder=" + getOptionalOpenScreenReminder()
                + "}";
    }

    public static final class Builder {
    }
}
