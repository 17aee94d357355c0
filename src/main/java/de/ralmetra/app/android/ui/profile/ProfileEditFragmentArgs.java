/*
 * Navigation arguments for ProfileEditFragment with a single boolean, focusBirthday, kept in a raw
 * HashMap. fromBundle fills the map, and equals, hashCode and toString are all built on
 * getFocusBirthday.
 */
package de.ralmetra.app.android.ui.profile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProfileEditFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static ProfileEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ProfileEditFragmentArgs __result = new ProfileEditFragmentArgs();
        // The key check goes through the bundleContainsKey helper rather than Bundle.containsKey.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ProfileEditFragmentArgs.class, "focusBirthday")) {
            __result.arguments.put("focusBirthday", bundle.getBoolean("focusBirthday"));
        } else {
            // A missing key becomes false, so a fromBundle result always holds a Boolean for the
            // getter to unbox.
            __result.arguments.put("focusBirthday", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final boolean getFocusBirthday() {
        // Unboxing throws NullPointerException when the map has no entry, as on an instance built
        // with the constructor alone.
        return (boolean) arguments.get("focusBirthday");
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
        ProfileEditFragmentArgs that = (ProfileEditFragmentArgs) object;
        if (arguments.containsKey("focusBirthday") != that.arguments.containsKey("focusBirthday")) {
            return false;
        }
        return getFocusBirthday() == that.getFocusBirthday();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: true gives 31 * 1 + 1 = 32, and false gives 31.
        result = 31 * result + (getFocusBirthday() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "ProfileEditFragmentArgs{"
                + "focusBirthday=" + getFocusBirthday()
                + "}";
    }

    public static final class Builder {
    }
}
