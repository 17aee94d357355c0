/*
 * Navigation action from the child screen to the registration address screen. It carries an
 * optional InstanceState, which getArguments packs into a Bundle under registrationState.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;

import java.io.Serializable;
import java.util.HashMap;

public class ChildFragmentDirections {
  public static class ToBabyworldRegistrationAddress implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null state takes the Parcelable branch, since putParcelable accepts null; Serializable
      // is tried only for a non-null state of a non-Parcelable type.
      if (arguments.containsKey("registrationState")) {
        InstanceState registrationState = (InstanceState) arguments.get("registrationState");
        if (Parcelable.class.isAssignableFrom(InstanceState.class) || registrationState == null) {
          __result.putParcelable("registrationState", Parcelable.class.cast(registrationState));
        } else if (Serializable.class.isAssignableFrom(InstanceState.class)) {
          __result.putSerializable("registrationState", Serializable.class.cast(registrationState));
        } else {
          throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset state is still written as a null entry, so a receiver that checks for the key
        // finds it and reads null.
        __result.putSerializable("registrationState", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.toBabyworldRegistrationAddress;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    @SuppressWarnings("unchecked")
    public final ToBabyworldRegistrationAddress setRegistrationState(InstanceState registrationState) {
      this.arguments.put("registrationState", registrationState);
      return this;
    }

    public final InstanceState getRegistrationState() {
      return (InstanceState) arguments.get("registrationState");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) return true;
      if (object == null || getClass() != object.getClass()) return false;
      ToBabyworldRegistrationAddress that = (ToBabyworldRegistrationAddress) object;
      if (arguments.containsKey("registrationState") != that.arguments.containsKey("registrationState")) {
        return false;
      }
      if (getRegistrationState() != null ? !getRegistrationState().equals(that.getRegistrationState()) : that.getRegistrationState() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // With a null state the hash is (31 + 0) * 31 + actionId, that is 961 plus the action's
      // resource id.
      return (31 + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public final String toString() {
      return "ToBabyworldRegistrationAddress(actionId=" + getActionId() + "){"
          + "registrationState=" + getRegistrationState()
          + "}";
    }
  }
}
