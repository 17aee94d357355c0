/*
 * Reads the edit-child screen's navigation arguments from a Bundle into a map with at most one
 * entry, the deeplinkEditChild state, and exposes it through a typed getter. In the shown code
 * only fromBundle fills the map. equals, hashCode and toString all read the value through the
 * getter.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EditChildFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditChildFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditChildFragmentArgs __result = new EditChildFragmentArgs();
    // Set before reading so that a Parcelable value can be unmarshalled with this app's class
    // loader.
    bundle.setClassLoader(EditChildFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deeplinkEditChild")) {
      if (Parcelable.class.isAssignableFrom(EditChildInstanceState.class) || Serializable.class.isAssignableFrom(EditChildInstanceState.class)) {
        __result.arguments.put("deeplinkEditChild", (EditChildInstanceState) bundle.get("deeplinkEditChild"));
      } else {
        throw new UnsupportedOperationException(EditChildInstanceState.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is stored as an explicit null. After fromBundle the key is therefore always
      // present, and the key-presence check in equals matches.
      __result.arguments.put("deeplinkEditChild", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final EditChildInstanceState getDeeplinkEditChild() {
    return (EditChildInstanceState) arguments.get("deeplinkEditChild");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditChildFragmentArgs that = (EditChildFragmentArgs) object;
    if (arguments.containsKey("deeplinkEditChild") != that.arguments.containsKey("deeplinkEditChild")) {
      return false;
    }
    if (getDeeplinkEditChild() != null ? !getDeeplinkEditChild().equals(that.getDeeplinkEditChild()) : that.getDeeplinkEditChild() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Starts from 1, so a null state hashes to 31 and a present one to 31 plus its own hash.
    result = 31 * result + (getDeeplinkEditChild() != null ? getDeeplinkEditChild().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "EditChildFragmentArgs{"
        + "deeplinkEditChild=" + getDeeplinkEditChild()
        + "}";
  }

  public static final class Builder {
  }
}
