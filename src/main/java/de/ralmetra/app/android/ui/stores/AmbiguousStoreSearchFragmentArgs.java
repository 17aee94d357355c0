/*
 * Reads the ambiguous store search screen's navigation arguments from a Bundle into a string-keyed
 * map and exposes them through typed getters. fromBundle requires title and places to be present
 * and non-null and throws IllegalArgumentException otherwise. dan is optional and is stored as
 * null when absent, so every instance built by fromBundle holds all three keys. equals checks key
 * presence and then value for each argument in turn.
 */
package de.ralmetra.app.android.ui.stores;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class AmbiguousStoreSearchFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name holding a String or a PlaceModel[]; getters cast on read, so a
   * value of the wrong type fails with ClassCastException only when its getter is called.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static AmbiguousStoreSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AmbiguousStoreSearchFragmentArgs __result = new AmbiguousStoreSearchFragmentArgs();
    if (com.google.android.gms.oss.licenses.v2.MiscUtils.bundleContainsKey(bundle, AmbiguousStoreSearchFragmentArgs.class, "title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("places")) {
      PlaceModel[] places;
      // getParcelableArray returns a Parcelable[], which cannot be cast to PlaceModel[]; the
      // elements are copied into a new typed array instead, and System.arraycopy throws
      // ArrayStoreException if any element is not a PlaceModel.
      Parcelable[] __array = bundle.getParcelableArray("places");
      {
        places = null;
        if (__array != null) {
          places = new PlaceModel[__array.length];
          System.arraycopy(__array, 0, places, 0, __array.length);
        }
      }
      // A key that is present but holds null is rejected just like a missing key, only with a
      // different message.
      if (places == null) {
        throw new IllegalArgumentException("Argument \"places\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("places", places);
    } else {
      throw new IllegalArgumentException("Required argument \"places\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dan")) {
      String dan;
      dan = bundle.getString("dan");
      __result.arguments.put("dan", dan);
    } else {
      // A missing dan still gets a key, so getDan returns null and the containsKey checks in
      // equals agree between instances.
      __result.arguments.put("dan", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public final PlaceModel[] getPlaces() {
    return (PlaceModel[]) arguments.get("places");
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
    AmbiguousStoreSearchFragmentArgs that = (AmbiguousStoreSearchFragmentArgs) object;
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("places") != that.arguments.containsKey("places")) {
      return false;
    }
    if (getPlaces() != null ? !getPlaces().equals(that.getPlaces()) : that.getPlaces() != null) {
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
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    // Arrays.hashCode gives 0 for null and otherwise combines the element hashes; example: with
    // all three values null, the result is 31*(31*(31*1+0)+0)+0 = 29791.
    result = 31 * result + Arrays.hashCode(getPlaces());
    result = 31 * result + (getDan() != null ? getDan().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "AmbiguousStoreSearchFragmentArgs{"
        + "title=" + getTitle()
        + ", places=" + getPlaces()
        + ", dan=" + getDan()
        + "}";
  }

  public static final class Builder {
  }
}
