/*
 * Navigation arguments for the child screen, holding one optional InstanceState under the key
 * registrationState, read from a Bundle by fromBundle.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ChildFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // A missing key is stored as null rather than left out, so getRegistrationState returns null.
    // The type check depends only on InstanceState's type and not on the bundle, so the exception
    // can only occur if that type is neither Parcelable nor Serializable.
    ChildFragmentArgs __result = new ChildFragmentArgs();
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, ChildFragmentArgs.class, "registrationState")) {
      if (Parcelable.class.isAssignableFrom(InstanceState.class) || Serializable.class.isAssignableFrom(InstanceState.class)) {
        __result.arguments.put("registrationState", (InstanceState) bundle.get("registrationState"));
      } else {
        throw new UnsupportedOperationException(InstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("registrationState", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final InstanceState getRegistrationState() {
    return (InstanceState) arguments.get("registrationState");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) return true;
    if (object == null || getClass() != object.getClass()) return false;
    ChildFragmentArgs that = (ChildFragmentArgs) object;
    // Two args objects are equal when they agree on whether the key is present and on the stored
    // state, null counting as equal to null.
    if (arguments.containsKey("registrationState") != that.arguments.containsKey("registrationState")) {
      return false;
    }
    if (getRegistrationState() != null ? !getRegistrationState().equals(that.getRegistrationState()) : that.getRegistrationState() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // With a null state the hash is 31 * 1 + 0 = 31.
    int result = 1;
    result = 31 * result + (getRegistrationState() != null ? getRegistrationState().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ChildFragmentArgs{"
        + "registrationState=" + getRegistrationState()
        + "}";
  }

  public static final class Builder {
  }
}
