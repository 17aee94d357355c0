/*
 * Navigation arguments for the participation fragment, read from a Bundle into a map. fromBundle
 * stores the optional id and requires the tracking context, throwing when that is absent or null.
 * The getters cast the map values back, and equals, hashCode and toString are built on those
 * getters.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import de.ralmetra.tracking.models.TrackingContextArgs;

import java.io.Serializable;
import java.util.HashMap;

public class DorriLiaParticipationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. fromBundle either puts both keys or throws, so every instance
   * it returns holds both keys.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static DorriLiaParticipationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DorriLiaParticipationFragmentArgs result = new DorriLiaParticipationFragmentArgs();
    // Set before any value is read, so a Parcelable or Serializable value is unmarshalled with
    // this class's loader.
    bundle.setClassLoader(DorriLiaParticipationFragmentArgs.class.getClassLoader());
    // dorriLiaId is optional. A missing key stores null, so getDorriLiaId returns null instead
    // of failing.
    if (bundle.containsKey("dorriLiaId")) {
      String dorriLiaId = bundle.getString("dorriLiaId");
      result.arguments.put("dorriLiaId", dorriLiaId);
    } else {
      result.arguments.put("dorriLiaId", null);
    }
    if (bundle.containsKey("dorriliaTrackingContextArgs")) {
      // Both checks test fixed classes, so they give the same answer on every call. If
      // TrackingContextArgs were neither type, every bundle holding the key would throw.
      if (Parcelable.class.isAssignableFrom(TrackingContextArgs.class) ||
          Serializable.class.isAssignableFrom(TrackingContextArgs.class)) {
        // The stored object is cast directly. A value of another type throws ClassCastException
        // here.
        TrackingContextArgs dorriliaTrackingContextArgs = (TrackingContextArgs) bundle.get("dorriliaTrackingContextArgs");
        // Unlike dorriLiaId, a key that is present but holds null is rejected.
        if (dorriliaTrackingContextArgs == null) {
          throw new IllegalArgumentException("Argument \"dorriliaTrackingContextArgs\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("dorriliaTrackingContextArgs", dorriliaTrackingContextArgs);
      } else {
        throw new UnsupportedOperationException(TrackingContextArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // No default value exists, so a bundle without this key can never produce arguments.
      throw new IllegalArgumentException("Required argument \"dorriliaTrackingContextArgs\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDorriLiaId() {
    return (String) arguments.get("dorriLiaId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TrackingContextArgs getDorriliaTrackingContextArgs() {
    // Never null on an instance built by fromBundle, because a missing or null value throws there.
    return (TrackingContextArgs) arguments.get("dorriliaTrackingContextArgs");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DorriLiaParticipationFragmentArgs that = (DorriLiaParticipationFragmentArgs) object;
    // Key presence is compared before the values. A map that holds null under a key therefore
    // differs from one lacking the key, even though both getters return null.
    if (arguments.containsKey("dorriLiaId") != that.arguments.containsKey("dorriLiaId")) {
      return false;
    }
    if (getDorriLiaId() != null ? !getDorriLiaId().equals(that.getDorriLiaId()) : that.getDorriLiaId() != null) {
      return false;
    }
    if (arguments.containsKey("dorriliaTrackingContextArgs") != that.arguments.containsKey("dorriliaTrackingContextArgs")) {
      return false;
    }
    if (getDorriliaTrackingContextArgs() != null ? !getDorriliaTrackingContextArgs().equals(that.getDorriliaTrackingContextArgs()) : that.getDorriliaTrackingContextArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the values with multiplier 31, counting null as 0. For example, with both values
    // null, 31 * 1 + 0 = 31, then 31 * 31 + 0 = 961.
    result = 31 * result + (getDorriLiaId() != null ? getDorriLiaId().hashCode() : 0);
    result = 31 * result + (getDorriliaTrackingContextArgs() != null ? getDorriliaTrackingContextArgs().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DorriLiaParticipationFragmentArgs{"
        + "dorriLiaId=" + getDorriLiaId()
        + ", dorriliaTrackingContextArgs=" + getDorriliaTrackingContextArgs()
        + "}";
  }

  /**
   * Has no members, so it offers no way to build arguments.
   */
  public static final class Builder {
  }
}
