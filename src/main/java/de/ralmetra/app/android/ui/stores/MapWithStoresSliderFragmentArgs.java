/*
 * Reads the map screen's arguments from a Bundle: a required initial LatLng and an optional dan
 * string, both kept in a string-keyed map behind typed getters. fromBundle throws
 * IllegalArgumentException when initialLatLng is missing or null and stores null for a missing
 * dan, so both keys are always present. equals checks key presence and then value for each
 * argument, and hashCode combines the two values by multiplying by 31 at each step.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.HashMap;

public class MapWithStoresSliderFragmentArgs implements NavArgs {
  /**
   * Map from argument name to value; getters cast on read, so a wrongly typed entry fails only at
   * its getter.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static MapWithStoresSliderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapWithStoresSliderFragmentArgs __result = new MapWithStoresSliderFragmentArgs();
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, MapWithStoresSliderFragmentArgs.class, "initialLatLng")) {
      LatLng initialLatLng;
      // The check looks at the class, not the stored value; a stored object of another type fails
      // at the cast with ClassCastException.
      if (Parcelable.class.isAssignableFrom(LatLng.class) || Serializable.class.isAssignableFrom(LatLng.class)) {
        initialLatLng = (LatLng) bundle.get("initialLatLng");
      } else {
        throw new UnsupportedOperationException(LatLng.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected the same way as a missing key, only with its own
      // message.
      if (initialLatLng == null) {
        throw new IllegalArgumentException("Argument \"initialLatLng\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("initialLatLng", initialLatLng);
    } else {
      throw new IllegalArgumentException("Required argument \"initialLatLng\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dan")) {
      String dan;
      dan = bundle.getString("dan");
      __result.arguments.put("dan", dan);
    } else {
      // A missing dan is still stored, as null, so getDan returns null and key presence matches in
      // equals.
      __result.arguments.put("dan", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final LatLng getInitialLatLng() {
    return (LatLng) arguments.get("initialLatLng");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public final String getDan() {
    return (String) arguments.get("dan");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapWithStoresSliderFragmentArgs that = (MapWithStoresSliderFragmentArgs) object;
    if (arguments.containsKey("initialLatLng") != that.arguments.containsKey("initialLatLng")) {
      return false;
    }
    if (getInitialLatLng() != null ? !getInitialLatLng().equals(that.getInitialLatLng()) : that.getInitialLatLng() != null) {
      return false;
    }
    if (arguments.containsKey("dan") != that.arguments.containsKey("dan")) {
      return false;
    }
    return getDan() != null ? getDan().equals(that.getDan()) : that.getDan() == null;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Example: an initialLatLng with hash h and no dan gives 31*(31*1+h)+0 = 961+31h.
    result = 31 * result + (getInitialLatLng() != null ? getInitialLatLng().hashCode() : 0);
    result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "MapWithStoresSliderFragmentArgs{"
        + "initialLatLng=" + getInitialLatLng()
        + ", dan=" + getDan()
        + "}";
  }

  public static final class Builder {
  }
}
