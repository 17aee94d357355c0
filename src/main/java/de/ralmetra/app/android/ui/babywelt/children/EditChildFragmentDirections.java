/*
 * Describes the navigation action from the edit-child screen to the profile screen, which carries
 * two optional arguments. ToProfileAfterBabywelt keeps the arguments in a raw map keyed by name.
 * getArguments turns that map into a Bundle for the navigation component and fills in defaults, so
 * both keys are always written. The getters, equals, hashCode and toString read the map directly,
 * and hashCode and toString also include the action id.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.OptionalOpenScreenReminder;

import java.io.Serializable;
import java.util.HashMap;

public class EditChildFragmentDirections {
  public static class ToProfileAfterBabywelt implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("startBabyweltRegistration")) {
        // This is an unboxing cast, so a null stored under this key would throw
        // NullPointerException here.
        boolean startBabyweltRegistration = (boolean) arguments.get("startBabyweltRegistration");
        __result.putBoolean("startBabyweltRegistration", startBabyweltRegistration);
      } else {
        // An absent key means false, the same default that getStartBabyweltRegistration reports.
        __result.putBoolean("startBabyweltRegistration", false);
      }
      if (arguments.containsKey("optionalOpenScreenReminder")) {
        OptionalOpenScreenReminder optionalOpenScreenReminder = (OptionalOpenScreenReminder) arguments.get("optionalOpenScreenReminder");
        // A null value always takes the Parcelable branch, which Bundle accepts. A non-null value
        // is tried as Parcelable first, then as Serializable, and a type that is neither fails
        // with UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(OptionalOpenScreenReminder.class) || optionalOpenScreenReminder == null) {
          __result.putParcelable("optionalOpenScreenReminder", (Parcelable) Parcelable.class.cast(optionalOpenScreenReminder));
        } else if (Serializable.class.isAssignableFrom(OptionalOpenScreenReminder.class)) {
          __result.putSerializable("optionalOpenScreenReminder", (Serializable) Serializable.class.cast(optionalOpenScreenReminder));
        } else {
          throw new UnsupportedOperationException(OptionalOpenScreenReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no entry the key is still written, as null, so receivers always find it.
        __result.putSerializable("optionalOpenScreenReminder", null);
      }
      return __result;
    }

    @Override
    public final int getActionId() {
      return R.id.toProfileAfterBabywelt;
    }

    /**
     * An absent key falls back to the Bundle default of false. equals, hashCode and toString call
     * this too.
     */
    public final boolean getStartBabyweltRegistration() {
      return arguments.containsKey("startBabyweltRegistration") && (boolean) arguments.get("startBabyweltRegistration");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final OptionalOpenScreenReminder getOptionalOpenScreenReminder() {
      return (OptionalOpenScreenReminder) arguments.get("optionalOpenScreenReminder");
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToProfileAfterBabywelt that = (ToProfileAfterBabywelt) object;
      // Key presence counts here, so an explicit false and an absent key compare unequal even
      // though both getters return false.
      if (arguments.containsKey("startBabyweltRegistration") != that.arguments.containsKey("startBabyweltRegistration")) {
        return false;
      }
      if (getStartBabyweltRegistration() != that.getStartBabyweltRegistration()) {
        return false;
      }
      if (arguments.containsKey("optionalOpenScreenReminder") != that.arguments.containsKey("optionalOpenScreenReminder")) {
        return false;
      }
      if (getOptionalOpenScreenReminder() != null ? !getOptionalOpenScreenReminder().equals(that.getOptionalOpenScreenReminder()) : that.getOptionalOpenScreenReminder() != null) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      int result = 1;
      // Folds in the flag, the reminder hash and the action id, in that order. With the flag false
      // and no reminder the result is 29791 plus the action id; a true flag adds 961, and a
      // reminder adds 31 times its hash.
      result = 31 * result + (getStartBabyweltRegistration() ? 1 : 0);
      result = 31 * result + (getOptionalOpenScreenReminder() != null ? getOptionalOpenScreenReminder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public final String toString() {
      return "ToProfileAfterBabywelt(actionId=" + getActionId() + "){"
          + "startBabyweltRegistration=" + getStartBabyweltRegistration()
          + ", optionalOpenScreenReminder=" + getOptionalOpenScreenReminder()
          + "}";
    }
  }
}
