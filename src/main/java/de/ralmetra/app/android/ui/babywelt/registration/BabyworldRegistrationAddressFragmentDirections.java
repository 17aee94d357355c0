/*
 * Describes the navigation from the registration address screen to the child screen, carrying the
 * registration state as its only argument. toChild builds the direction, and getArguments writes
 * the state into a Bundle under the registrationState key.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class BabyworldRegistrationAddressFragmentDirections {

    /**
     * Action to the child destination; its single argument lives in a map keyed by name.
     */
    public static class ToChild implements NavDirections {
        public final HashMap values = new HashMap();

        @Override
        public final Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.values.containsKey("registrationState")) {
                InstanceState instanceState = (InstanceState) this.values.get("registrationState");
                // A non-null value of a type that is not Parcelable must be Serializable;
                // otherwise an exception is thrown.
                if (!Parcelable.class.isAssignableFrom(InstanceState.class) && instanceState != null) {
                    if (Serializable.class.isAssignableFrom(InstanceState.class)) {
                        bundle.putSerializable("registrationState", (Serializable) Serializable.class.cast(instanceState));
                    } else {
                        throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                } else {
                    // Parcelable values and null values both end up here, so a null state is
                    // stored as a null Parcelable.
                    bundle.putParcelable("registrationState", (Parcelable) Parcelable.class.cast(instanceState));
                }
            } else {
                // If no state was ever set, a null Serializable is stored under the key.
                bundle.putSerializable("registrationState", null);
            }
            return bundle;
        }

        @Override
        public final int getActionId() {
            return R.id.toChild;
        }

        public final ToChild setRegistrationState(InstanceState registrationState) {
            this.values.put("registrationState", registrationState);
            return this;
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
                ToChild toChild = (ToChild) obj;
                if (this.values.containsKey("registrationState") != toChild.values.containsKey("registrationState")) {
                    return false;
                }
                if (getRegistrationState() != null) {
                    if (!getRegistrationState().equals(toChild.getRegistrationState())) {
                        return false;
                    }
                } else if (toChild.getRegistrationState() != null) {
                    return false;
                }
                return true;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Mixes in the action ID, so two directions with the same state but different actions
            // hash differently.
            return (31 + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0)) * 31 + R.id.toChild;
        }

        @Override
        public final String toString() {
            return "ToChild(actionId=" + getActionId() + "){registrationState=" + getRegistrationState() + "}";
        }
    }

    /**
     * Creates a direction with its state set, which makes getArguments write the given value.
     */
    public static ToChild toChild(InstanceState registrationState) {
        return new ToChild().setRegistrationState(registrationState);
    }
}
