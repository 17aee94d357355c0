/*
 * Holds the navigation arguments of the registration address fragment in a map keyed by argument
 * name. fromBundle always stores the registrationState key, with null when the bundle lacks it,
 * and equality and hashing depend only on that one entry.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class BabyworldRegistrationAddressFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; fromBundle is what fills it.
     */
    public final HashMap values = new HashMap();

    @NonNull
    public static BabyworldRegistrationAddressFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BabyworldRegistrationAddressFragmentArgs babyworldRegistrationAddressFragmentArgs = new BabyworldRegistrationAddressFragmentArgs();
        // The value is read only when the bundle holds the registrationState key.
        if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, BabyworldRegistrationAddressFragmentArgs.class, "registrationState")) {
            // Only Parcelable or Serializable state types can be read from a bundle; for any other
            // type the method throws instead of returning.
            if (Parcelable.class.isAssignableFrom(InstanceState.class) || Serializable.class.isAssignableFrom(InstanceState.class)) {
                babyworldRegistrationAddressFragmentArgs.values.put("registrationState", (InstanceState) bundle.get("registrationState"));
            } else {
                throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing argument is stored as null, so the key is present after fromBundle whether
            // or not the bundle held it.
            babyworldRegistrationAddressFragmentArgs.values.put("registrationState", null);
        }
        return babyworldRegistrationAddressFragmentArgs;
    }

    public final InstanceState getRegistrationState() {
        return (InstanceState) this.values.get("registrationState");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            if (getClass() != obj.getClass()) {
                return false;
            }
            BabyworldRegistrationAddressFragmentArgs babyworldRegistrationAddressFragmentArgs = (BabyworldRegistrationAddressFragmentArgs) obj;
            if (this.values.containsKey("registrationState") != babyworldRegistrationAddressFragmentArgs.values.containsKey("registrationState")) {
                return false;
            }
            if (getRegistrationState() != null) {
                if (!getRegistrationState().equals(babyworldRegistrationAddressFragmentArgs.getRegistrationState())) {
                    return false;
                }
            } else if (babyworldRegistrationAddressFragmentArgs.getRegistrationState() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null state hashes to 31; otherwise the state's hash is added to 31.
        return 31 + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "BabyworldRegistrationAddressFragmentArgs{registrationState=" + getRegistrationState() + "}";
    }

    public static final class Builder {
    }
}
